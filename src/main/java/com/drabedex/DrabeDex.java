/*
 * Ties a world border to player progress: each death shrinks the radius by 2, down to a floor of
 * 12.5, and each advancement that has display info grows it by 3. The first player to log in sets
 * the center. Every change goes through the shared BorderState, is saved at once, and then
 * updateWorldBorder copies the center and diameter into the levels. On start the server reloads
 * the state, reapplies the border and shows a death-count sidebar. The evo-test command applies
 * the same changes by hand.
 */
package com.drabedex;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.logging.LogUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

import org.slf4j.Logger;

@Mod(DrabeDex.MOD_ID)
public class DrabeDex {
    public static final String MOD_ID = "drabedex";
    private static final Logger LOGGER = LogUtils.getLogger();

    public DrabeDex(IEventBus modEventBus) {
        LOGGER.info("Edge of Evolution NeoForge - Iniciando versao estável!");
        // Registering this instance routes game events to the @SubscribeEvent methods below.
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        MinecraftServer server = event.getServer();
        // Rereads the state from disk at each start instead of keeping the cached instance, then
        // pushes it into the levels so the border matches the saved radius before anyone joins.
        BorderState.load(server);
        updateWorldBorder(server);
        
        Scoreboard scoreboard = server.getScoreboard();
        // The scoreboard keeps the objective, so it is created only once and later starts just
        // find it; the DEATH_COUNT criterion lets the game raise each player's score when they
        // die.
        if (scoreboard.getObjective("mortes") == null) {
            scoreboard.addObjective(
                "mortes", 
                ObjectiveCriteria.DEATH_COUNT, 
                Component.translatable("text.drabedex.scoreboard.deaths")
                    .withStyle(ChatFormatting.RED, ChatFormatting.BOLD), 
                ObjectiveCriteria.RenderType.INTEGER, 
                true, null
            );
        }
        
        Objective objective = scoreboard.getObjective("mortes");
        if (objective != null) {
            scoreboard.setDisplayObjective(DisplaySlot.SIDEBAR, objective);
        }
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        BorderState.save(event.getServer());
        LOGGER.info("Estado da borda salvo antes de fechar.");
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            MinecraftServer server = player.getServer();
            if (server == null) return;
            BorderState state = BorderState.get(server);
            
            // Se a borda ainda não foi inicializada, o centro passa a ser a posição deste jogador.
            if (!state.initialized) {
                state.centerX = player.getX();
                state.centerZ = player.getZ();
                state.initialized = true;
                // Saved at once so the chosen center is kept even if the server stops before
                // another save.
                BorderState.save(server);
                LOGGER.info("Borda inicializada na posição do jogador {}: {}, {}", player.getName().getString(), state.centerX, state.centerZ);
                updateWorldBorder(server);
            }

            Scoreboard scoreboard = server.getScoreboard();
            Objective objective = scoreboard.getObjective("mortes");
            if (objective != null) {
                // Getting or creating the entry and adding zero lists a player with no deaths on
                // the sidebar at 0, without changing an existing score.
                scoreboard.getOrCreatePlayerScore(player, objective).add(0);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Respawns after leaving the End are not deaths and are skipped.
        if (!event.isEndConquered() && event.getEntity() instanceof ServerPlayer player) {
            MinecraftServer server = player.getServer();
            if (server == null) return;
            BorderState state = BorderState.get(server);
            state.currentRadius -= 2.0;
            state.totalDeaths++;
            // The floor keeps the border at least 25 blocks wide: a radius of 13.5 drops to 11.5
            // and is raised back to 12.5, while totalDeaths still counts the death.
            if (state.currentRadius < 12.5) state.currentRadius = 12.5;
            BorderState.save(server);
            updateWorldBorder(server);
            
            notifyPlayers(server, 
                "text.drabedex.contraction.title", 
                "text.drabedex.contraction.subtitle", 
                ChatFormatting.RED);
        }
    }

    @SubscribeEvent
    public void onAdvancementEarned(AdvancementEvent.AdvancementEarnEvent event) {
        // Advancements with no display info never change the border.
        if (event.getEntity() instanceof ServerPlayer player && event.getAdvancement().value().display().isPresent()) {
            MinecraftServer server = player.getServer();
            if (server == null) return;
            BorderState state = BorderState.get(server);
            // No upper limit applies here, unlike the floor on contraction.
            state.currentRadius += 3.0;
            BorderState.save(server);
            updateWorldBorder(server);
            
            // The advancement's title becomes the argument of the subtitle's translation.
            Component advTitle = event.getAdvancement().value().display().get().getTitle();
            notifyPlayers(server, 
                "text.drabedex.expansion.title", 
                "text.drabedex.expansion.subtitle", 
                ChatFormatting.GREEN, advTitle);
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        LOGGER.info("Registrando comando /evo-test...");
        event.getDispatcher().register(
            Commands.literal("evo-test")
                .then(Commands.literal("expand").executes(context -> {
                    MinecraftServer s = context.getSource().getServer();
                    // Same step as an advancement, but with no title sent to players; the "3" in
                    // the message is only text and does not set the amount.
                    BorderState.get(s).currentRadius += 3.0;
                    BorderState.save(s);
                    updateWorldBorder(s);
                    context.getSource().sendSuccess(() -> Component.translatable("text.drabedex.command.manual_expand", "3"), true);
                    return 1;
                }))
                .then(Commands.literal("contract").executes(context -> {
                    MinecraftServer s = context.getSource().getServer();
                    BorderState st = BorderState.get(s);
                    // Mirrors a death, including the 12.5 floor, but leaves totalDeaths unchanged.
                    st.currentRadius -= 2.0;
                    if (st.currentRadius < 12.5) st.currentRadius = 12.5;
                    BorderState.save(s);
                    updateWorldBorder(s);
                    context.getSource().sendSuccess(() -> Component.translatable("text.drabedex.command.manual_contract", "2"), true);
                    return 1;
                }))
                .then(Commands.literal("set").then(Commands.argument("raio", DoubleArgumentType.doubleArg(1.0)).executes(context -> {
                    double raio = DoubleArgumentType.getDouble(context, "raio");
                    MinecraftServer s = context.getSource().getServer();
                    BorderState.get(s).currentRadius = raio;
                    BorderState.save(s);
                    updateWorldBorder(s);
                    context.getSource().sendSuccess(() -> Component.translatable("text.drabedex.command.radius_set", raio), true);
                    return 1;
                })))
                .then(Commands.literal("set-centro").executes(context -> {
                    // Only a player source has a position to use; from the console or a command
                    // block the command changes nothing and returns 0.
                    if (context.getSource().getEntity() instanceof ServerPlayer player) {
                        MinecraftServer s = context.getSource().getServer();
                        BorderState st = BorderState.get(s);
                        st.centerX = player.getX();
                        st.centerZ = player.getZ();
                        st.initialized = true;
                        BorderState.save(s);
                        updateWorldBorder(s);
                        context.getSource().sendSuccess(() -> Component.translatable("text.drabedex.command.center_set"), true);
                        return 1;
                    }
                    return 0;
                }))
        );
    }

    private void updateWorldBorder(MinecraftServer server) {
        BorderState state = BorderState.get(server);
        // The state holds a radius but the border takes a full width, so the default 12.5 gives a
        // diameter of 25.
        double diameter = state.currentRadius * 2.0;
        // Every dimension gets the same center and width, with no change per level.
        for (ServerLevel world : server.getAllLevels()) {
            world.getWorldBorder().setCenter(state.centerX, state.centerZ);
            world.getWorldBorder().setSize(diameter);
        }
        LOGGER.info("Borda atualizada! Novo diâmetro: {} (Raio: {}) em {}, {}", diameter, state.currentRadius, state.centerX, state.centerZ);
    }

    /**
     * Sends one title and one subtitle to each online player; args fill the subtitle's
     * placeholders, and a call without them passes an empty array.
     */
    private void notifyPlayers(MinecraftServer server, String titleKey, String subtitleKey, ChatFormatting titleColor, Object... args) {
        Component title = Component.translatable(titleKey).withStyle(titleColor, ChatFormatting.BOLD);
        Component subtitle = Component.translatable(subtitleKey, args).withStyle(ChatFormatting.WHITE);

        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            p.connection.send(new ClientboundSetTitleTextPacket(title));
            p.connection.send(new ClientboundSetSubtitleTextPacket(subtitle));
        }
    }
}
