// Stand-in for Minecraft's StatusEffects (class_1294): the effects the spells apply.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5909 = of("slowness");
    public static final class_6880<class_1291> field_5901 = of("mining_fatigue");
    public static final class_6880<class_1291> field_38092 = of("darkness");
    public static final class_6880<class_1291> field_5919 = of("blindness");
    public static final class_6880<class_1291> field_5911 = of("weakness");

    private static class_6880<class_1291> of(String id) {
        // Unlike Minecraft's registered effects, each holder wraps an empty, unregistered effect.
        return new class_6880.class_6883<>(
                class_5321.method_29179(class_7924.field_41208, class_2960.method_60655("minecraft", id)), new class_1291());
    }
}
