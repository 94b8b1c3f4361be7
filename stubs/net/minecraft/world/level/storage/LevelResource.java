// Stand-in for the game's LevelResource.
package net.minecraft.world.level.storage;

public enum LevelResource { ROOT }
