// Stand-in for Minecraft's SoundEvent (class_3414); a world records each one played.
package net.minecraft;

public class class_3414 {
}
