// Stand-in for the game's start: loads each Fabric mod on the classpath, then plays commands from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.*;

public class Main {
    public final class_310 client = new class_310();
    public List<String> frame = List.of();
    private class_746 player; // holds the play-time stat that the mod reads
    private long time;

    /**
     * Minecraft's main parses launch options and starts the game; this one only plays commands,
     * one per input line, until input ends.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main();
        loadMods();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            game.command(line.trim());
        }
    }

    private static JsonObject read(URL url) throws Exception {
        return JsonParser.parseReader(new InputStreamReader(url.openStream(), "UTF-8")).getAsJsonObject();
    }

    // Loads each mod's English texts, creates its main entrypoints and calls onInitialize
    public static void loadMods() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        // Fabric Loader also handles client entrypoints, dependencies and mixins; here only main
        // entrypoints and English texts are loaded.
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url);
            URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                read(lang).entrySet().forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            }
            for (var entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
    }

    public void command(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "world", "server" -> {
                command("leave");
                client.field_1724 = player = new class_746(UUID.randomUUID());
                if (words[0].equals("world")) {
                    client.server = new class_1132(words[1], player = new class_746(player.id));
                } else {
                    client.serverEntry = new class_642(words[1]);
                }
                player.stats.put(class_3468.field_15417, Integer.parseInt(words[2]));
            }
            case "leave" -> {
                client.field_1724 = null;
                client.server = null;
                client.serverEntry = null;
            }
            case "key" -> KeyBindingHelper.BINDINGS.stream()
                    .filter(binding -> binding.code == words[1].charAt(0)).forEach(class_304::press);
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tick();
                }
            }
            case "" -> { }
            default -> System.out.println("unknown command: " + line);
        }
    }

    private void tick() {
        if (client.field_1724 != null) {
            player.stats.merge(class_3468.field_15417, 1, Integer::sum);
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
        // Toasts are drawn once per tick here, 50 ms apart; Minecraft draws them every rendered
        // frame.
        List<String> drawn = client.method_1566().draw(time += 50);
        if (!drawn.equals(frame)) {
            System.out.println("frame at " + time + " ms:" + (drawn.isEmpty() ? " no toast" : ""));
            drawn.forEach(text -> System.out.println("  " + text));
            frame = drawn;
        }
    }
}
