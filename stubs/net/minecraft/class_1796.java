// Stand-in for Minecraft's ItemCooldownManager (class_1796): cooldown ticks kept per item (no game loop ticks them down).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    public final Map<class_1792, Integer> ticks = new HashMap<>();

    public boolean method_7904(class_1792 item) {
        return ticks.getOrDefault(item, 0) > 0;
    }

    public void method_7906(class_1792 item, int duration) {
        ticks.put(item, duration);
    }
}
