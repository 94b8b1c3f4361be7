// Stand-in for the game's Objective.
package net.minecraft.world.scores;

import net.minecraft.network.chat.*;
import net.minecraft.world.scores.criteria.*;

import java.util.*;
import java.util.concurrent.atomic.*;

/**
 * Scores live here, not in Scoreboard.
 */
public record Objective(ObjectiveCriteria criteria, Component displayName, Map<String, LongAdder> scores) {}
