// Stand-in for Minecraft's draw context: records what is drawn as lines of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_52706(Object pipeline, class_2960 sprite, int x, int y, int width, int height) {
        lines.add(x + "," + y + " " + sprite + " " + width + "x" + height);
    }

    /**
     * Colour, shadow ignored; Minecraft uses both.
     */
    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        lines.add(x + "," + y + " " + text);
    }
}
