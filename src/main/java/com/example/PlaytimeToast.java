/*
 * Serves as the mod entry point and registers a key binding plus an end-of-client-tick handler. On
 * each tick the handler turns presses of that key into playtime toasts, then runs the milestone
 * check and the break-reminder check in that order. getPlaytimeTicks supplies the tick count used
 * both here and by PlaytimeMilestoneManager, and LOGGER is shared with that class.
 */
package com.example;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3468;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlaytimeToast implements ModInitializer {
    public static final String MOD_ID = "playtimetoast";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static class_304 showPlaytimeKey;

    @Override
    public void onInitialize() {
        LOGGER.info("PlaytimeToast y\u00fcklendi!");

        class_304.class_11900 category = class_304.class_11900.method_74698(
                class_2960.method_60655(MOD_ID, "main")
        );

        // Kept in a static field so the tick handler registered below can poll it.
        showPlaytimeKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.playtimetoast.show",
                        GLFW.GLFW_KEY_O,
                        category
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Shows one toast for each time method_1436 returns true, so several results in one
            // tick give several toasts.
            while (showPlaytimeKey.method_1436()) {
                showPlaytimeToast(client);
            }

            // Runs on every tick after key handling; BreakReminderManager treats each of these
            // calls as one tick of play.
            PlaytimeMilestoneManager.checkMilestones(client);
            BreakReminderManager.checkBreakReminder(client);
        });
    }

    private void showPlaytimeToast(class_310 client) {
        class_746 player = client.field_1724;
        if (player == null) return;

        int ticks = getPlaytimeTicks(client);

        // For example, 75620 ticks becomes 3781 seconds, which is 1 hour, 3 minutes and 1 second;
        // fewer than 20 ticks rounds down to 0 seconds.
        int totalSeconds = ticks / 20;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        class_2561 title = class_2561.method_43471("playtimetoast.toast.title");
        class_2561 description = class_2561.method_43469(
                "playtimetoast.toast.description",
                hours, minutes, seconds
        );

        client.method_1566().method_1999(new PlaytimeToastWidget(title, description));
    }

    public static int getPlaytimeTicks(class_310 client) {
        class_746 player = client.field_1724;
        if (player == null) return 0;

        // Uses the stat pair from method_14248 of the player found through method_1576 by
        // method_5667 when this branch applies; if that lookup returns null, or the branch does
        // not apply, it reads the same pair from the local method_3143.
        if (client.method_1496() && client.method_1576() != null) {
            var server = client.method_1576();
            var serverPlayer = server.method_3760().method_14602(player.method_5667());
            if (serverPlayer != null) {
                return serverPlayer.method_14248().method_15024(
                        class_3468.field_15419, class_3468.field_15417
                );
            }
        }

        return player.method_3143().method_15024(
                class_3468.field_15419, class_3468.field_15417
        );
    }

    /**
     * Calls class_2960.method_60655 with MOD_ID as the first argument and path as the second.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
