// Stand-in for the game's AdvancementHolder, Advancement, DisplayInfo.
package net.minecraft.advancements;

import net.minecraft.network.chat.*;

import java.util.*;

public record AdvancementHolder(Advancement value) {
    public record Advancement(Optional<DisplayInfo> display) {}

    public record DisplayInfo(Component getTitle) {}
}
