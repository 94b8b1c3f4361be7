// Stand-in for the game's ClientboundSetSubtitleTextPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.*;

import java.util.function.*;

public record ClientboundSetSubtitleTextPacket(Component get) implements Supplier<Component> {}
