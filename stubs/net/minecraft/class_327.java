// Stand-in for Minecraft's text renderer: 6 pixels a character.
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) {
        // Fixed width; Minecraft's glyphs vary.
        return text.toString().length() * 6;
    }
}
