// Stand-in for the game's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

import java.util.function.*;

public record CommandSourceStack(MinecraftServer getServer, Object getEntity) {
    /**
     * The broadcast flag is ignored here, unlike the game.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        if (getEntity instanceof ServerPlayer player) player.connection.send(message);
        else System.out.println(message.get());
    }
}
