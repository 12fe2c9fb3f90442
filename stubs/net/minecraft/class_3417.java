// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the spells play.
package net.minecraft;

/**
 * Plain sound events without ids or registration, unlike the game's SoundEvents; only field_15152
 * carries a registry key.
 */
public final class class_3417 {
    public static final class_3414 field_14706 = new class_3414();
    public static final class_3414 field_14858 = new class_3414();
    public static final class_3414 field_14970 = new class_3414();
    public static final class_3414 field_15013 = new class_3414();
    public static final class_3414 field_15037 = new class_3414();
    public static final class_3414 field_15081 = new class_3414();
    public static final class_3414 field_15231 = new class_3414();
    public static final class_3414 field_27852 = new class_3414();
    public static final class_3414 field_27853 = new class_3414();
    public static final class_3414 field_38060 = new class_3414();
    public static final class_3414 field_38068 = new class_3414();
    public static final class_3414 field_38075 = new class_3414();
    public static final class_3414 field_38830 = new class_3414();
    public static final class_6880.class_6883<class_3414> field_15152 = new class_6880.class_6883<>(
            class_5321.method_29179(class_7924.field_41225, class_2960.method_60655("minecraft", "entity.generic.explode")),
            new class_3414());
}
