// Stand-in for NeoForge's AdvancementEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.advancements.*;
import net.minecraft.server.level.*;

public class AdvancementEvent {
    public static class AdvancementEarnEvent extends PlayerEvent {
        private final AdvancementHolder advancement;

        public AdvancementEarnEvent(ServerPlayer player, AdvancementHolder advancement) { super(player); this.advancement = advancement; }

        public AdvancementHolder getAdvancement() { return advancement; }
    }
}
