// Stand-in for Minecraft's game client: the player, the toast manager and the world or server joined.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
    public class_1132 server;
    public class_642 serverEntry;
    private final class_374 toasts = new class_374();

    public class_374 method_1566() {
        return toasts;
    }

    public boolean method_1496() {
        return server != null;
    }

    public class_1132 method_1576() {
        return server;
    }

    public class_642 method_1558() {
        return serverEntry;
    }
}
