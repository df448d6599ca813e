/*
 * Drives the playtime-toast mod through the game's text commands and checks the recorded toast
 * frames, the toast count and the milestone files. Mods load once for the whole class, so the one
 * key binding and tick listener are shared by every test, while each test gets a new Main and a
 * fresh game directory. Play time is counted in ticks of 50 ms, so 72000 ticks make an hour.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class PlaytimeToastTest {
    @TempDir
    Path dir;
    Main game = new Main();

    @BeforeAll
    static void load() throws Exception {
        Main.loadMods();
    }

    @BeforeEach
    void start() {
        // Sends the config files into this test's own temp folder, so saved milestones don't carry
        // into the next test.
        FabricLoader.getInstance().gameDir = dir;
        game.command("tick 1"); // out of a world: resets the break timer
    }

    // Plays the commands, returns the last frame
    String frame(String... commands) {
        for (String command : commands) {
            game.command(command);
        }
        // Main.frame changes only when a tick draws something different, so this is the latest
        // differing frame, or empty when no toast is up.
        return String.join("\n", game.frame);
    }

    int toasts() {
        return game.client.method_1566().toasts.size();
    }

    @Test
    void loadingRegistersKeyAndTickHandler() {
        var key = KeyBindingHelper.BINDINGS.get(0);
        assertEquals("key.playtimetoast.show", key.translationKey);
        assertEquals('O', key.code);
        assertEquals("playtimetoast:main", key.category.id().toString());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
    }

    @Test
    void keyShowsPlaytimeFromIntegratedServer() {
        // 74460 ticks are 3723 s, which is 1h 2m 3s; the extra tick adds only 0.05 s, and 56,18 is
        // where the text is drawn.
        assertTrue(frame("world W 74460", "key O", "tick 1").endsWith("56,18 1h 2m 3s"));
    }

    @Test
    void keyReadsClientStatsInMultiplayerAndNothingOutsideAWorld() {
        assertTrue(frame("server host 74460", "key O", "tick 1").endsWith("1h 2m 3s"));
        // The 100 ticks let the first toast expire before leaving.
        assertEquals("", frame("tick 100", "leave", "key O", "tick 1"));
    }

    @Test
    void milestoneShownOnceAndSaved() throws Exception {
        // 720000 ticks are exactly 10 hours.
        assertTrue(frame("world W 720000", "tick 1").contains("10 hours played!"));
        game.command("tick 1");
        // The second tick must not add another toast.
        assertEquals(1, toasts());
        assertEquals("h10", Files.readString(dir.resolve("config/playtimetoast/milestones_W.txt")));
    }

    @Test
    void milestoneFilesReadBackPerWorldAndStartAfreshWhenUnreadable() throws Exception {
        Path config = Files.createDirectories(dir.resolve("config/playtimetoast"));
        Files.writeString(config.resolve("milestones_Old.txt"), "h10,h50");
        // 3600000 ticks are 50 hours, and both milestones are already saved, so nothing shows.
        assertEquals("", frame("world Old 3600000", "tick 1"));
        Files.createDirectory(config.resolve("milestones_Bad.txt"));
        frame("world Bad 720000", "tick 1", "server play.example.net:25565 720000", "tick 1");
        assertEquals(2, toasts());
        assertEquals("h10", Files.readString(config.resolve("milestones_play_example_net_25565.txt")));
    }

    @Test
    void breakReminderAfterTwoHoursThenHourly() {
        // Two hours are 144000 ticks, so the reminder comes on the last of these.
        assertEquals("", frame("world W 0", "tick 143999"));
        assertTrue(frame("tick 1").contains("Time for a break!"));
        assertEquals("", frame("tick 71999"));
        assertTrue(frame("tick 1").contains("Time for a break!"));
    }

    @Test
    void leavingResetsBreakTimer() {
        assertEquals("", frame("world W 0", "tick 100000", "leave", "tick 1", "world W 0", "tick 100000"));
    }

    @Test
    void toastDrawsCentredAndHidesAfterFiveSeconds() {
        // Both texts are 8 characters, 48 px wide, so x = (160 - 48) / 2 = 56.
        assertEquals("0,0 minecraft:toast/system 160x32\n56,7 Playtime\n56,18 0h 0m 0s",
                frame("world W 0", "key O", "tick 1"));
        frame("tick 99");
        assertEquals(1, toasts());
        frame("tick 1");
        assertEquals(0, toasts());
    }
}
