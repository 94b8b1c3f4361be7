// Stand-in for Brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.*;

import java.util.function.*;

public class DoubleArgumentType {
    public static Function<String, Double> doubleArg(double minimum) {
        return word -> {
            double value = Double.parseDouble(word);
            // Brigadier reports this as a CommandSyntaxException instead.
            if (value < minimum) throw new IllegalArgumentException("Below " + minimum);
            return value;
        };
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return (Double) context.arguments().get(name);
    }
}
