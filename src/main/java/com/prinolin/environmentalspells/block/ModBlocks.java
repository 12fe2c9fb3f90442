/*
 * Defines four custom blocks as static constants, registering each together with a block item
 * under the same identifier, and adds them to a creative group. Registration happens during class
 * initialization: the first access, normally the registerBlocks() call, runs every field
 * initializer in declaration order. All blocks and their items therefore already exist in the
 * registries before the method body logs and subscribes to the group event.
 */
package com.prinolin.environmentalspells.block;

import com.prinolin.environmentalspells.EnvironmentalSpells;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModBlocks {

    /**
     * Each builder chain is fully evaluated before registerBlock receives the instance, and the
     * two-argument overload passes false, so this block's item gets default settings.
     */
    public static final class_2248 MYSTIC_ROOT_BLOCK = registerBlock("mystic_root_block",
            new class_2248(class_4970.class_2251.method_9637()
                    .method_9629(2.0f, 3.0f)
                    .method_9626(class_2498.field_11547)
                    .method_29292()
            ));

    /**
     * The lambda passed to method_9631 ignores the state and returns a constant, so every state of
     * the block yields the same value: 7 here, 5 for frost crystal and 15 for blazite.
     */
    public static final class_2248 SUNSTONE_BLOCK = registerBlock("sunstone_block",
            new class_2248(class_4970.class_2251.method_9637()
                    .method_9629(3.0f, 4.0f)
                    .method_9626(class_2498.field_11544)
                    .method_29292()
                    .method_9631(state -> 7)
            ));

    public static final class_2248 FROST_CRYSTAL_BLOCK = registerBlock("frost_crystal_block",
            new class_2248(class_4970.class_2251.method_9637()
                    .method_9629(2.5f, 3.0f)
                    .method_9626(class_2498.field_11537)
                    .method_29292()
                    .method_31710(class_3620.field_16024)
                    .method_9628(0.98f)
                    .method_9631(state -> 5)
                    .method_22488()
            ));

    /**
     * The trailing true routes to the three-argument overload, making this the only block whose
     * item settings get method_24359.
     */
    public static final class_2248 BLAZITE_BLOCK = registerBlock("blazite_block",
            new class_2248(class_4970.class_2251.method_9637()
                    .method_9629(5.0f, 6.0f)
                    .method_9626(class_2498.field_22146)
                    .method_29292()
                    .method_31710(class_3620.field_16002)
                    .method_9631(state -> 15)
            ), true);

    private static class_2248 registerBlock(String name, class_2248 block) {
        return registerBlock(name, block, false);
    }

    /**
     * Builds the id from MOD_ID and name, and registerBlockItem rebuilds an identical id, so the
     * block and its item always share the key MOD_ID:name.
     */
    private static class_2248 registerBlock(String name, class_2248 block, boolean fireResistant) {
        class_2960 id = class_2960.method_60655(EnvironmentalSpells.MOD_ID, name);

        // Registrar el bloque
        class_2378.method_10230(class_7923.field_41175, id, block);

        // Registrar el BlockItem
        registerBlockItem(name, block, fireResistant);

        return block;
    }

    private static void registerBlockItem(String name, class_2248 block, boolean fireResistant) {
        class_2960 id = class_2960.method_60655(EnvironmentalSpells.MOD_ID, name);

        class_1792.class_1793 settings = new class_1792.class_1793();
        // The settings variable is reassigned from the call's return value, so the flag only
        // changes what is passed to the class_1747 constructor.
        if (fireResistant) {
            settings = settings.method_24359();
        }

        class_1747 blockItem = new class_1747(block, settings);
        class_2378.method_10230(class_7923.field_41178, id, blockItem);
    }

    public static void registerBlocks() {
        EnvironmentalSpells.LOGGER.info("Registrando bloques para " + EnvironmentalSpells.MOD_ID);

        // Agregar bloques al grupo creativo
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            // Runs later, when that group's entries are built rather than at registration, and
            // appends the blocks in this order.
            entries.method_45421(MYSTIC_ROOT_BLOCK);
            entries.method_45421(SUNSTONE_BLOCK);
            entries.method_45421(FROST_CRYSTAL_BLOCK);
            entries.method_45421(BLAZITE_BLOCK);
        });
    }
}
