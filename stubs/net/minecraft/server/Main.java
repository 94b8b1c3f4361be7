// Stand-in for the game's server start: loads the mod, runs a server on a world folder.
package net.minecraft.server;

import com.google.gson.*;
import net.minecraft.network.chat.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class Main {
    public static void main(String[] args) throws Exception {
        load(Class.forName(args[0]));
        MinecraftServer server = new MinecraftServer(Path.of(args[1]));
        server.start();
        Scanner console = new Scanner(System.in);
        for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop"); ) {
            try {
                server.handleConsoleInput(line);
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
        server.stop();
    }

    public static void load(Class<?> modClass) throws Exception {
        String lang = "/assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(modClass.getResourceAsStream(lang)), Map.class));
        modClass.getConstructor(IEventBus.class).newInstance(BusBuilder.builder().build());
    }
}
