// Stand-in for Minecraft's text: a translation key and its arguments.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String key, Object... args) {
    // The loaded language: key -> text
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    // The loaded text with each %s filled, or the key itself
    @Override
    public String toString() {
        // Minecraft's toString gives no translated text.
        return String.format(LANGUAGE.getOrDefault(key, key), args);
    }
}
