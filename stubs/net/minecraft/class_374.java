// Stand-in for Minecraft's toast manager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_374 {
    public final List<class_368> toasts = new ArrayList<>();

    public void method_1999(class_368 toast) {
        toasts.add(toast);
    }

    // Draws every toast at the time in ms, drops those that say hide, returns the frame
    public List<String> draw(long time) {
        class_332 context = new class_332();
        // Draws all; Minecraft caps visible toasts.
        for (class_368 toast : toasts) {
            toast.method_61989(this, time);
            toast.method_1986(context, new class_327(), time);
        }
        toasts.removeIf(toast -> toast.method_61988() == class_368.class_369.field_2209);
        return context.lines;
    }
}
