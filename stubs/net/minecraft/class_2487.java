// Stand-in for Minecraft's NbtCompound (class_2487): string values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds strings only; NbtCompound holds every NBT element type.
 */
public class class_2487 {
    private final Map<String, String> strings = new HashMap<>();

    public boolean method_10545(String key) {
        return strings.containsKey(key);
    }

    public String method_10558(String key) {
        return strings.getOrDefault(key, "");
    }

    public void method_10582(String key, String value) {
        strings.put(key, value);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.strings.putAll(strings);
        return copy;
    }
}
