// Stand-in for Minecraft's Biome (class_1959); a world names its biome through a registry entry.
package net.minecraft;

public class class_1959 {
}
