// Stand-in for Minecraft's World (class_1937): one biome, its entities, and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    private final boolean client;
    private final class_6880<class_1959> biome;
    private final class_8109 damageSources = new class_8109();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1937(boolean client, class_6880<class_1959> biome) {
        this.client = client;
        this.biome = biome;
    }

    public boolean method_8608() {
        return client;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            class_243 pos = entity.method_19538();
            // An entity counts when its position lies in the box, whereas Minecraft tests whether
            // the entity's bounding box intersects it.
            if (entity != except && box.method_1008(pos.field_1352, pos.field_1351, pos.field_1350) && predicate.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public class_8109 method_48963() {
        return damageSources;
    }
}
