// Stand-in for the game's ObjectiveCriteria.
package net.minecraft.world.scores.criteria;

public enum ObjectiveCriteria {
    DEATH_COUNT;

    public enum RenderType { INTEGER }
}
