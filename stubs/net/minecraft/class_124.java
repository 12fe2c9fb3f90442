// Stand-in for Minecraft's Formatting (class_124): the colours and styles the mod uses.
package net.minecraft;

public enum class_124 {
    field_1060,
    field_1080,
    field_1063,
    field_1064,
    field_1056
}
