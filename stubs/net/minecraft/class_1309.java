// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects, hands and broken equipment.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health;
    private class_1282 recentDamageSource;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final List<class_1304> brokenSlots = new ArrayList<>();

    public class_1309(float health) {
        this.health = health;
    }

    public float method_6032() {
        return health;
    }

    public boolean method_29504() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return !method_29504();
    }

    public boolean method_5643(class_1282 source, float amount) {
        if (method_29504()) {
            return false;
        }
        // Damage comes straight off health, with none of Minecraft's armor, resistance or
        // invulnerability-tick handling.
        health = Math.max(0.0F, health - amount);
        recentDamageSource = source;
        return true;
    }

    public class_1282 method_6081() {
        return recentDamageSource;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public class_1799 method_5998(class_1268 hand) {
        // An empty hand gives null here, unlike Minecraft, which returns the empty stack.
        return hands.get(hand);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public void method_20235(class_1792 item, class_1304 slot) {
        brokenSlots.add(slot);
    }
}
