// Stand-in for the game's ServerPlayer; its connection keeps texts.
package net.minecraft.server.level;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;

import java.util.*;
import java.util.function.*;

public class ServerPlayer {
    public final Connection connection = new Connection();
    private final MinecraftServer server;
    private final String name;
    private final double x;
    private final double z;

    public ServerPlayer(MinecraftServer server, String name, double x, double z) {
        this.server = server;
        this.name = name;
        this.x = x;
        this.z = z;
    }

    public double getX() { return x; }
    public double getZ() { return z; }
    /**
     * This name is translatable, unlike the game's literal name, so a name that matches a lang key
     * is translated.
     */
    public Component getName() { return Component.translatable(name); }
    public MinecraftServer getServer() { return server; }

    public class Connection extends ArrayList<String> {
        public void send(Supplier<Component> packet) {
            add(packet.get().getString());
            System.out.println(name + " <- " + packet.get());
        }
    }
}
