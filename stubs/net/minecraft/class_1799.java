// Stand-in for Minecraft's ItemStack (class_1799): an item, a count, its components and its damage.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    // Desgasta la pila; al llegar al máximo se rompe y la entidad lo nota en ese slot
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (item.maxDamage <= 0) {
            return;
        }
        damage = Math.min(damage + amount, item.maxDamage);
        if (damage >= item.maxDamage) {
            count--;
            entity.method_20235(item, slot);
        }
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public int method_7919() {
        return damage;
    }
}
