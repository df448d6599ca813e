/*
 * Draws a fixed 160x32 panel with the title and description centred on two rows. It stores the
 * time value passed to its first draw and switches its visibility to field_2209 once 5000 units
 * have passed since then; method_61989 does nothing. PlaytimeToast and both manager classes create
 * their toasts with this class.
 */
package com.example;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;

public class PlaytimeToastWidget implements class_368 {
    private static final class_2960 BACKGROUND_TEXTURE = class_2960.method_60656("toast/system");

    private static final int WIDTH = 160;
    private static final int HEIGHT = 32;
    private static final long DISPLAY_TIME_MS = 5000;

    private final class_2561 title;
    private final class_2561 description;
    private long startTime;
    /**
     * Stays true until the first method_1986 call, which copies that call's startTime argument
     * into the field.
     */
    private boolean justUpdated = true;
    private class_368.class_369 visibility = class_368.class_369.field_2210;

    public PlaytimeToastWidget(class_2561 title, class_2561 description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public class_368.class_369 method_61988() {
        return this.visibility;
    }

    @Override
    public void method_61989(class_374 manager, long time) {
    }

    @Override
    public void method_1986(class_332 context, class_327 textRenderer, long startTime) {
        // İlk çizimde başlama zamanını kaydet
        if (this.justUpdated) {
            this.startTime = startTime;
            this.justUpdated = false;
        }

        // Arkaplanı çiz – sistem toast texture'i
        context.method_52706(class_10799.field_56883, BACKGROUND_TEXTURE, 0, 0, WIDTH, HEIGHT);

        // Başlık
        int titleWidth = textRenderer.method_27525(this.title);
        // A title 100 wide gets x = (160 - 100) / 2 = 30, and any text wider than 160 gets a
        // negative x and overflows the panel edges.
        int titleX = (WIDTH - titleWidth) / 2;
        context.method_51439(textRenderer, this.title, titleX, 7, 0xFFFFFFFF, false);

        // Açıklama
        int descWidth = textRenderer.method_27525(this.description);
        int descX = (WIDTH - descWidth) / 2;
        context.method_51439(textRenderer, this.description, descX, 18, 0xFFFFFFFF, false);

        // Süre doldu mu? – startTime aynı birimde (oyunun zamanı)
        if (startTime - this.startTime >= DISPLAY_TIME_MS) {
            this.visibility = class_368.class_369.field_2209;
        }
    }
}
