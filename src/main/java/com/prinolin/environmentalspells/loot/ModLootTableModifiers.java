package com.prinolin.environmentalspells.loot;

import com.prinolin.environmentalspells.EnvironmentalSpells;
import com.prinolin.environmentalspells.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_73;
import net.minecraft.class_77;

/**
 * Modificador de Loot Tables para añadir el Abyssal Tome a la Ancient City.
 */
public class ModLootTableModifiers {

    private static final class_2960 ANCIENT_CITY =
            class_2960.method_60655("minecraft", "chests/ancient_city");
    private static final class_2960 ANCIENT_CITY_ICE_BOX =
            class_2960.method_60655("minecraft", "chests/ancient_city_ice_box");

    public static void register() {
        // A separate pool with one roll is added next to the chest's own pools; with weights 1
        // against 32, the tome drops in about 1 of 33 chests, roughly 3%.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Solo modificar loot tables no personalizadas (built-in)
            if (!source.isBuiltin()) {
                // Tables that a data pack replaces are left untouched.
                return;
            }

            // Añadir al pool de Ancient City
            if (key.method_29177().equals(ANCIENT_CITY) || key.method_29177().equals(ANCIENT_CITY_ICE_BOX)) {
                // Crear un nuevo pool con el Abyssal Tome
                class_55.class_56 abyssalPool = class_55.method_347()
                        // Una sola tirada
                        .method_352(class_44.method_32448(1.0f))
                        // Añadir el Abyssal Tome con peso bajo para rareza
                        .method_351(class_77.method_411(ModItems.ABYSSAL_TOME)
                                .method_437(1))
                        // Entrada vacía con peso alto: la mayoría de tiradas no dan nada
                        .method_351(class_73.method_401().method_437(32));

                // Añadir el pool a la loot table
                tableBuilder.method_336(abyssalPool);

                // Logged once for each of the two chest tables whenever tables are loaded.
                EnvironmentalSpells.LOGGER.info("Abyssal Tome añadido a: " + key.method_29177());
            }
        });

        EnvironmentalSpells.LOGGER.info("Modificadores de Loot Tables registrados");
    }
}
