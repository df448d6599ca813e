/*
 * Records which playtime-hour milestones have already produced a toast, keeping one
 * comma-separated file for each world or server under the Fabric config directory. checkMilestones
 * takes hours from PlaytimeToast.getPlaytimeTicks and calls ensureLoaded to load the set for the
 * current file. It then toasts, records and saves each milestone that has been reached but not yet
 * recorded. The set and the path are static and shared between calls, and both are replaced when
 * the computed path changes.
 */
package com.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class PlaytimeMilestoneManager {

    private static final int[] MILESTONES_HOURS = {10, 50, 100, 200, 500, 1000};

    /**
     * Null until the first ensureLoaded call; entries are keys such as "h10".
     */
    private static Set<String> achievedMilestones = null;
    private static Path saveFilePath = null;

    public static void checkMilestones(class_310 client) {
        if (client.field_1724 == null) return;

        int ticks = PlaytimeToast.getPlaytimeTicks(client);
        // Integer division truncates, so 71999 ticks gives 59 minutes and 0 hours, while 72000
        // ticks gives 1 hour.
        int totalMinutes = ticks / 20 / 60;
        int totalHours = totalMinutes / 60;

        ensureLoaded(client);

        // Several milestones can fire in the same tick; at 60 hours with an empty set, both 10 and
        // 50 are shown and the file is written twice.
        for (int milestone : MILESTONES_HOURS) {
            String key = "h" + milestone;
            if (totalHours >= milestone && !achievedMilestones.contains(key)) {
                showMilestoneToast(client, "playtimetoast.milestone." + milestone);
                achievedMilestones.add(key);
                save();
            }
        }
    }

    private static void showMilestoneToast(class_310 client, String keyPrefix) {
        class_2561 title = class_2561.method_43471(keyPrefix + ".title");
        class_2561 description = class_2561.method_43471(keyPrefix + ".desc");
        client.method_1566().method_1999(new PlaytimeToastWidget(title, description));
    }

    private static void ensureLoaded(class_310 client) {
        Path expectedPath = getSaveFilePath(client);
        // Reloads only when the set is unset or the computed path differs from the cached one, so
        // moving to another world reads that world's file.
        if (achievedMilestones != null && expectedPath.equals(saveFilePath)) {
            return;
        }

        saveFilePath = expectedPath;
        // Starts empty before reading, so a missing, blank or unreadable file leaves no milestones
        // recorded and they will be toasted again.
        achievedMilestones = new HashSet<>();

        if (Files.exists(saveFilePath)) {
            try {
                String content = Files.readString(saveFilePath).trim();
                if (!content.isEmpty()) {
                    achievedMilestones.addAll(Set.of(content.split(",")));
                }
            } catch (IOException e) {
                PlaytimeToast.LOGGER.warn("Milestone dosyas\u0131 okunamad\u0131, s\u0131f\u0131rdan ba\u015flan\u0131yor.", e);
            }
        }
    }

    private static void save() {
        try {
            Files.createDirectories(saveFilePath.getParent());
            String content = achievedMilestones.stream()
                    .collect(Collectors.joining(","));
            // Rewrites the whole file from the current set, and because a HashSet is unordered the
            // order of the saved keys can vary.
            Files.writeString(saveFilePath, content);
        } catch (IOException e) {
            PlaytimeToast.LOGGER.warn("Milestone dosyas\u0131 kaydedilemedi.", e);
        }
    }

    private static Path getSaveFilePath(class_310 client) {
        String worldId;

        // The world id comes from the method_1576 chain only when method_1496 is true and
        // method_1576 is non-null; otherwise it comes from field_3761 of method_1558, and if both
        // fail it falls back to one shared "unknown" file.
        if (client.method_1496() && client.method_1576() != null) {
            // 🔹 Tek oyunculu dünya
            worldId = client.method_1576().method_27728().method_150();
        } else if (client.method_1558() != null) {
            // 🔹 Multiplayer sunucusu
            worldId = client.method_1558().field_3761;
        } else {
            worldId = "unknown";
        }

        // Dosya adı için güvenli hale getir (özel karakterleri temizle)
        String safeName = worldId.replaceAll("[^a-zA-Z0-9_-]", "_");

        Path configDir = FabricLoader.getInstance().getConfigDir().resolve("playtimetoast");
        return configDir.resolve("milestones_" + safeName + ".txt");
    }
}
