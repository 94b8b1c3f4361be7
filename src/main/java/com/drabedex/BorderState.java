/*
 * Keeps the border's radius, center, initialization flag and death count in one shared instance,
 * stored as pretty-printed JSON in the world's data folder. get loads it lazily on first use,
 * while load always rereads the file. Callers change the public fields directly, then call save to
 * write the whole object back.
 */
package com.drabedex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class BorderState {
    public double currentRadius = 12.5;
    public double centerX = 0;
    public double centerZ = 0;
    public boolean initialized = false;
    public int totalDeaths = 0;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Shared by every caller; save does nothing until get or load has filled it.
     */
    private static BorderState instance;

    public static BorderState get(MinecraftServer server) {
        if (instance == null) {
            load(server);
        }
        return instance;
    }

    public static void load(MinecraftServer server) {
        File file = getSaveFile(server);
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                instance = GSON.fromJson(reader, BorderState.class);
                // Gson returns null for an empty file, so this falls back to defaults, as do a
                // missing file and a read or parse error.
                if (instance == null) instance = new BorderState();
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                instance = new BorderState();
            }
        } else {
            instance = new BorderState();
        }
    }

    public static void save(MinecraftServer server) {
        if (instance == null) return;
        File file = getSaveFile(server);
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(instance, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File getSaveFile(MinecraftServer server) {
        File worldDir = server.getWorldPath(LevelResource.ROOT).toFile();
        File dataDir = new File(worldDir, "data");
        // Creates the folder on first use so the FileWriter in save has a parent directory to
        // write into.
        if (!dataDir.exists()) dataDir.mkdirs();
        return new File(dataDir, "drabedex_state.json");
    }
}
