// Stand-in for the game's Scoreboard.
package net.minecraft.world.scores;

import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.scores.criteria.*;

import java.util.*;
import java.util.concurrent.atomic.*;

public record Scoreboard(Map<String, Objective> objectives, Map<DisplaySlot, Objective> displayed) {
    public Objective getObjective(String name) { return objectives.get(name); }
    public void setDisplayObjective(DisplaySlot slot, Objective objective) { displayed.put(slot, objective); }

    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, Object... display) {
        // A taken name returns the existing objective here, where the game throws; the extra
        // display arguments are ignored.
        return objectives.computeIfAbsent(name, n -> new Objective(criteria, displayName, new LinkedHashMap<>()));
    }

    public LongAdder getOrCreatePlayerScore(ServerPlayer player, Objective objective) {
        return objective.scores().computeIfAbsent(player.getName().getString(), n -> new LongAdder());
    }
}
