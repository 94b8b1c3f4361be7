// Stand-in for the game's Component.
package net.minecraft.network.chat;

import net.minecraft.*;

import java.util.*;

public record Component(String key, Object... args) {
    public static final Map<String, String> LANG = new HashMap<>();

    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    /**
     * Styles are dropped here; the game applies them.
     */
    public Component withStyle(ChatFormatting... styles) { return this; }

    public String getString() { return String.format(LANG.getOrDefault(key, key), args); }

    public String toString() { return getString(); }
}
