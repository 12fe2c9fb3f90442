// Stand-in for Minecraft's MapColor (class_3620): the map colours the mod's blocks use.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16024 = new class_3620();
    public static final class_3620 field_16002 = new class_3620();
}
