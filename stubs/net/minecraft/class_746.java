// Stand-in for Minecraft's player, on the client or the server, with its stats.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_746 {
    public final UUID id;
    public final Map<Object, Integer> stats = new HashMap<>();

    public class_746(UUID id) {
        this.id = id;
    }

    public UUID method_5667() {
        return id;
    }

    // The stats are the player itself here, on the client and the server
    public class_746 method_3143() {
        return this;
    }

    public class_746 method_14248() {
        return this;
    }

    public int method_15024(Object type, Object stat) {
        // Type ignored; Minecraft reads per type.
        return stats.getOrDefault(stat, 0);
    }
}
