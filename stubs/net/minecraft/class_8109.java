// Stand-in for Minecraft's DamageSources (class_8109): the damage sources the spells use.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48831() {
        return new class_1282(null);
    }

    public class_1282 method_48813() {
        return new class_1282(null);
    }

    public class_1282 method_48836() {
        return new class_1282(null);
    }

    public class_1282 method_48821(class_1657 attacker) {
        return new class_1282(attacker);
    }
}
