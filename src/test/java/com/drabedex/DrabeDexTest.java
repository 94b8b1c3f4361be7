/*
 * Feeds console lines to a stubbed server and checks the world border and death total that the mod
 * keeps. The mod is built once for all tests, and each test starts a fresh server on a temporary
 * world folder. Saved state therefore carries across start calls only within one test.
 */
package com.drabedex;

import net.minecraft.server.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

import java.nio.file.*;

import static org.junit.jupiter.api.Assertions.*;

class DrabeDexTest {
    @TempDir Path world;
    MinecraftServer server;

    @BeforeAll
    static void loadMod() throws Exception {
        Main.load(DrabeDex.class);
    }

    @BeforeEach
    void start() {
        server = new MinecraftServer(world);
        server.start();
    }

    String run(String... lines) {
        for (String line : lines) server.handleConsoleInput(line);
        var border = server.getAllLevels().get(2).getWorldBorder();
        // Reports half the border size of the third level, its centre and the death total. The
        // default border is 25 wide, so it reads 12.5.
        return border.size / 2 + " " + border.centerX + " " + border.centerZ + " " + BorderState.get(server).totalDeaths;
    }

    @Test
    void startsAroundOriginThenFromSavedState() throws Exception {
        assertEquals("12.5 0.0 0.0 0", run());
        run("join Steve 100 -40", "die Steve", "evo-test set 30");
        server.stop();
        start();
        assertEquals("30.0 100.0 -40.0 1", run());
        // An empty or unparseable state file must reset the border to the default rather than fail
        // the start.
        for (String broken : new String[] {"", "{"}) {
            Files.writeString(world.resolve("data/drabedex_state.json"), broken);
            start();
            assertEquals("12.5 0.0 0.0 0", run());
        }
    }

    @Test
    void firstLoginCentresBorder() {
        assertEquals("12.5 100.0 -40.0 1", run("join Steve 100 -40", "join Alex 5 5", "die Alex", "join Alex 5 5"));
        assertEquals("{SIDEBAR=Objective[criteria=DEATH_COUNT, displayName=Deaths, scores={Steve=0, Alex=1}]}", server.getScoreboard().displayed().toString());
    }

    @Test
    void deathShrinksBorderToFloor() {
        // From 15, one death leaves 13, so each death takes 2 off the half size.
        assertEquals("13.0 0.0 0.0 1", run("join Steve 0 0", "evo-test set 15", "die Steve"));
        assertEquals("[Border shrinks, A death]", server.getPlayerList().getPlayers().get(0).connection.toString());
        // Returning from the End adds no death. The next death would reach 11 but stops at the
        // 12.5 floor.
        assertEquals("12.5 0.0 0.0 2", run("leave-end Steve", "die Steve"));
    }

    @Test
    void advancementGrowsBorder() {
        // An advancement without a title changes nothing; one with a title adds 3 to the half
        // size.
        assertEquals("15.5 0.0 0.0 0", run("join Steve 0 0", "join Alex 0 0", "advancement Alex", "advancement Alex Stone Age"));
        assertEquals("[Border grows, For Stone Age]", server.getPlayerList().getPlayers().get(0).connection.toString());
    }

    @Test
    void evoTestChangesBorder() {
        assertEquals("15.5 0.0 0.0 0", run("join Steve 0 0", "join Alex 7 9", "evo-test expand"));
        assertEquals("12.5 0.0 0.0 0", run("evo-test contract", "evo-test contract"));
        assertThrows(IllegalArgumentException.class, () -> run("evo-test set 0.5"));
        assertEquals("20.0 0.0 0.0 0", run("evo-test set 20", "evo-test set-centro"));
        assertEquals("20.0 7.0 9.0 0", run("as Alex evo-test set-centro"));
    }
}
