// Stand-in for the game's MinecraftServer and PlayerList.
package net.minecraft.server;

import com.mojang.brigadier.*;
import net.minecraft.advancements.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.scores.*;
import net.minecraft.world.scores.criteria.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.*;

import java.nio.file.*;
import java.util.*;

import static net.neoforged.neoforge.common.NeoForge.*;

public record MinecraftServer(Path worldFolder, List<ServerLevel> getAllLevels, Scoreboard getScoreboard, PlayerList getPlayerList,
        CommandDispatcher<CommandSourceStack> dispatcher) {
    public MinecraftServer(Path worldFolder) {
        this(worldFolder, List.of(new ServerLevel(), new ServerLevel(), new ServerLevel()), new Scoreboard(new HashMap<>(), new HashMap<>()),
            new PlayerList(new ArrayList<>()), new CommandDispatcher<>());
    }

    /**
     * The resource argument is ignored, so every resource maps to the world folder, unlike the
     * game, which resolves each resource's own place.
     */
    public Path getWorldPath(LevelResource resource) { return worldFolder; }

    public void start() {
        EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        EVENT_BUS.post(new ServerStartedEvent(this));
    }

    public void stop() { EVENT_BUS.post(new ServerStoppingEvent(this)); }

    // join <name> <x> <z>, die <name>, leave-end <name>, advancement <name> [<title>], as <name> <command>, sidebar, or a command.
    public void handleConsoleInput(String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join" -> {
                String[] at = words[2].split(" ");
                ServerPlayer player = new ServerPlayer(this, words[1], Double.parseDouble(at[0]), Double.parseDouble(at[1]));
                getPlayerList.getPlayers.add(player);
                EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            // No death event is posted here; only DEATH_COUNT scores rise before the respawn
            // event, whereas the game fires a death event first.
            case "die" -> {
                ServerPlayer player = getPlayerList.getPlayerByName(words[1]);
                for (Objective objective : getScoreboard.objectives().values()) {
                    if (objective.criteria() == ObjectiveCriteria.DEATH_COUNT) getScoreboard.getOrCreatePlayerScore(player, objective).increment();
                }
                EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
            }
            case "leave-end" -> EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(getPlayerList.getPlayerByName(words[1]), true));
            case "advancement" -> EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(getPlayerList.getPlayerByName(words[1]),
                new AdvancementHolder(new AdvancementHolder.Advancement(Optional.ofNullable(words.length > 2
                    ? new AdvancementHolder.DisplayInfo(Component.translatable(words[2])) : null)))));
            case "as" -> dispatcher.execute(words[2], new CommandSourceStack(this, getPlayerList.getPlayerByName(words[1])));
            case "sidebar" -> System.out.println(getScoreboard.displayed());
            default -> dispatcher.execute(line, new CommandSourceStack(this, null));
        }
    }

    public record PlayerList(List<ServerPlayer> getPlayers) {
        public ServerPlayer getPlayerByName(String name) {
            return getPlayers.stream().filter(player -> player.getName().getString().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown player: " + name));
        }
    }
}
