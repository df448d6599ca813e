/*
 * Counts consecutive client ticks while field_1724 is non-null and shows a PlaytimeToastWidget
 * when the count first reaches the two-hour threshold, then again after each further repeat
 * interval. The counter and flag are static and shared by every call, so checkBreakReminder must
 * run exactly once per tick for the thresholds to match real playing time.
 */
package com.example;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public class BreakReminderManager {

    // 1 saat = 20 tick * 60 dk * 60 s = 72000 tick
    private static final int TICKS_PER_HOUR = 20 * 60 * 60;
    private static final int FIRST_REMINDER_TICKS = TICKS_PER_HOUR * 2;   // 2 saat
    private static final int REPEAT_INTERVAL_TICKS = TICKS_PER_HOUR;      // sonra her 1 saatte bir

    /**
     * Goes back to zero whenever field_1724 becomes null or turns non-null again, so it measures
     * only one uninterrupted stretch.
     */
    private static int continuousTicks = 0;
    private static boolean wasInWorld = false;

    public static void checkBreakReminder(class_310 client) {
        boolean inWorld = client.field_1724 != null;

        // Oyuncu dünyadan çıktı -> sıfırla
        if (!inWorld) {
            continuousTicks = 0;
            wasInWorld = false;
            return;
        }

        // Yeni dünyaya girdiyse sıfırla
        if (!wasInWorld) {
            continuousTicks = 0;
            wasInWorld = true;
        }

        continuousTicks++;

        // 2 saat oyunda kesintisiz -> toast
        if (continuousTicks == FIRST_REMINDER_TICKS) {
            showBreakToast(client);
        }
        // Sonra her 1 saatte bir tekrar
        else if (continuousTicks > FIRST_REMINDER_TICKS
                && (continuousTicks - FIRST_REMINDER_TICKS) % REPEAT_INTERVAL_TICKS == 0) {
            showBreakToast(client);
        }
    }

    private static void showBreakToast(class_310 client) {
        class_2561 title = class_2561.method_43471("playtimetoast.break.title");
        class_2561 description = class_2561.method_43471("playtimetoast.break.desc");
        client.method_1566().method_1999(new PlaytimeToastWidget(title, description));
    }
}
