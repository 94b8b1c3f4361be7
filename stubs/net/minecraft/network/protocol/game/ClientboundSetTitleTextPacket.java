// Stand-in for the game's ClientboundSetTitleTextPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.*;

import java.util.function.*;

public record ClientboundSetTitleTextPacket(Component get) implements Supplier<Component> {}
