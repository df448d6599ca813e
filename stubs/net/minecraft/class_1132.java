// Stand-in for Minecraft's integrated server: its world's name and its one player.
package net.minecraft;

import java.util.UUID;

public class class_1132 {
    private final String worldName;
    public final class_746 player;

    public class_1132(String worldName, class_746 player) {
        this.worldName = worldName;
        this.player = player;
    }

    // The world's properties and the player list are the server itself here
    public class_1132 method_27728() {
        return this;
    }

    public String method_150() {
        return worldName;
    }

    public class_1132 method_3760() {
        return this;
    }

    public class_746 method_14602(UUID id) {
        return player.id.equals(id) ? player : null;
    }
}
