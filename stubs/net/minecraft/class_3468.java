// Stand-in for Minecraft's stats: the custom stat type and play time.
package net.minecraft;

public class class_3468 {
    public static final Object field_15419 = "custom";
    public static final class_2960 field_15417 = class_2960.method_60656("play_time");
}
