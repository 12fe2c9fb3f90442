// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod names, and oak leaves.
package net.minecraft;

public final class class_2246 {
    // Bloques del desierto
    public static final class_2248 field_10102 = block();
    public static final class_2248 field_10534 = block();
    public static final class_2248 field_9979 = block();
    public static final class_2248 field_10344 = block();
    public static final class_2248 field_10361 = block();
    public static final class_2248 field_10518 = block();
    public static final class_2248 field_10292 = block();
    public static final class_2248 field_10117 = block();
    public static final class_2248 field_10467 = block();
    public static final class_2248 field_10483 = block();
    public static final class_2248 field_10415 = block();
    public static final class_2248 field_10328 = block();
    public static final class_2248 field_10184 = block();
    public static final class_2248 field_10143 = block();
    public static final class_2248 field_10123 = block();
    // Hielo y nieve
    public static final class_2248 field_10295 = block();
    public static final class_2248 field_10225 = block();
    public static final class_2248 field_10384 = block();
    public static final class_2248 field_10110 = block();
    public static final class_2248 field_10491 = block();
    public static final class_2248 field_10477 = block();
    public static final class_2248 field_27879 = block();
    // Nether
    public static final class_2248 field_10515 = block();
    public static final class_2248 field_10266 = block();
    public static final class_2248 field_9986 = block();
    public static final class_2248 field_23867 = block();
    public static final class_2248 field_23866 = block();
    public static final class_2248 field_23869 = block();
    public static final class_2248 field_23873 = block();
    public static final class_2248 field_23874 = block();
    public static final class_2248 field_23880 = block();
    public static final class_2248 field_22091 = block();
    public static final class_2248 field_23151 = block();
    public static final class_2248 field_29032 = block();
    public static final class_2248 field_10114 = block();
    public static final class_2248 field_22090 = block();
    public static final class_2248 field_22120 = block();
    public static final class_2248 field_22113 = block();
    public static final class_2248 field_23077 = block();
    public static final class_2248 field_10213 = block();
    public static final class_2248 field_22109 = block();
    // Hojas de roble
    public static final class_2248 field_10503 = new class_2397(class_4970.class_2251.method_9637());

    /**
     * Each block built here is a plain block with default settings, whereas Minecraft gives each
     * vanilla block its own hardness, sound and other settings.
     */
    private static class_2248 block() {
        return new class_2248(class_4970.class_2251.method_9637());
    }
}
