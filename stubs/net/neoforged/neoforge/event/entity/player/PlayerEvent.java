// Stand-in for NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.server.level.*;
import net.neoforged.bus.api.*;

public class PlayerEvent extends Event {
    private final ServerPlayer player;

    public PlayerEvent(ServerPlayer player) { this.player = player; }
    /**
     * This is typed Object here, where NeoForge returns Player, so callers must cast.
     */
    public Object getEntity() { return player; }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(ServerPlayer player) { super(player); }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
        private final boolean endConquered;

        public PlayerRespawnEvent(ServerPlayer player, boolean endConquered) { super(player); this.endConquered = endConquered; }

        public boolean isEndConquered() { return endConquered; }
    }
}
