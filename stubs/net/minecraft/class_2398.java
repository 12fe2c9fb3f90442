// Stand-in for Minecraft's ParticleTypes (class_2398): the particle types the spells name.
package net.minecraft;

/**
 * These particle types are plain objects with no registry id, unlike the game's registered
 * ParticleTypes entries.
 */
public final class class_2398 {
    public static final class_2400 field_11211 = new class_2400();
    public static final class_2400 field_11205 = new class_2400();
    public static final class_2400 field_17741 = new class_2400();
    public static final class_2400 field_11240 = new class_2400();
    public static final class_2400 field_11251 = new class_2400();
    public static final class_2400 field_17430 = new class_2400();
    public static final class_2400 field_28013 = new class_2400();
    public static final class_2400 field_11207 = new class_2400();
    public static final class_2400 field_11204 = new class_2400();
    public static final class_2400 field_11239 = new class_2400();
    public static final class_2400 field_11237 = new class_2400();
    public static final class_2400 field_11236 = new class_2400();
    public static final class_2400 field_22246 = new class_2400();
    public static final class_2400 field_22247 = new class_2400();
    public static final class_2400 field_38002 = new class_2400();
    public static final class_2400 field_38908 = new class_2400();
    public static final class_2400 field_11233 = new class_2400();
    public static final class_2400 field_38004 = new class_2400();
}
