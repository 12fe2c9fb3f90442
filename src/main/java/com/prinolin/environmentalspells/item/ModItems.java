/*
 * Declares four material items and five spell books as static constants registered under MOD_ID
 * identifiers, then sorts them into two creative groups. As with the blocks, the registrations run
 * during class initialization, triggered by the first access such as registerItems(). Every item
 * therefore exists before that method subscribes its group callbacks. Each spell book is a
 * SpellBookItem built with a string key as its second argument.
 */
package com.prinolin.environmentalspells.item;

import com.prinolin.environmentalspells.EnvironmentalSpells;
import com.prinolin.environmentalspells.item.custom.SpellBookItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    // Items de recursos mágicos (64 por pila)
    public static final class_1792 MYSTIC_ROOT = registerItem("mystic_root",
            new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 SUNSTONE_SHARD = registerItem("sunstone_shard",
            new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 FROST_CRYSTAL = registerItem("frost_crystal",
            new class_1792(new class_1792.class_1793().method_7889(64)));

    /**
     * Blazite core is the only material whose settings also call method_24359, which is the same
     * call ModBlocks applies to the blazite block item.
     */
    public static final class_1792 BLAZITE_CORE = registerItem("blazite_core",
            new class_1792(new class_1792.class_1793().method_7889(64).method_24359()));

    // Libros de hechizos - Solo 1 por pila
    public static final class_1792 FOREST_SPELL_BOOK = registerItem("forest_spell_book",
            new SpellBookItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_7894(class_1814.field_8907)
                    .method_7895(100), "forest"));

    public static final class_1792 DESERT_SPELL_BOOK = registerItem("desert_spell_book",
            new SpellBookItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_7894(class_1814.field_8907)
                    .method_7895(100), "desert"));

    public static final class_1792 ICE_SPELL_BOOK = registerItem("ice_spell_book",
            new SpellBookItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_7894(class_1814.field_8907)
                    .method_7895(100), "ice"));

    /**
     * The last two books differ from the first three in their method_7894 argument, a lower
     * method_7895 value (80 and 50 instead of 100) and the added method_24359 call.
     */
    public static final class_1792 NETHER_SPELL_BOOK = registerItem("nether_spell_book",
            new SpellBookItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_7894(class_1814.field_8903)
                    .method_7895(80)
                    .method_24359(), "nether"));

    public static final class_1792 ABYSSAL_TOME = registerItem("abyssal_tome",
            new SpellBookItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_7894(class_1814.field_8904)
                    .method_7895(50)
                    .method_24359(), "abyss"));

    /**
     * Returns what the registry call returns, so each constant holds the value the registry gives
     * back for that id. Names must differ from the block-item names ModBlocks uses, because both
     * classes register into class_7923.field_41178 under the same namespace.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        class_2960 id = class_2960.method_60655(EnvironmentalSpells.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    public static void registerItems() {
        EnvironmentalSpells.LOGGER.info("Registrando items para " + EnvironmentalSpells.MOD_ID);

        // Agregar items al grupo creativo de materiales
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            // This callback runs later, when the group's entries are assembled, and appends the
            // materials in the listed order.
            entries.method_45421(MYSTIC_ROOT);
            entries.method_45421(SUNSTONE_SHARD);
            entries.method_45421(FROST_CRYSTAL);
            entries.method_45421(BLAZITE_CORE);
        });

        // Agregar libros de hechizos al grupo de herramientas
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // The books go into a separate group from the materials, appended from forest to the
            // abyssal tome.
            entries.method_45421(FOREST_SPELL_BOOK);
            entries.method_45421(DESERT_SPELL_BOOK);
            entries.method_45421(ICE_SPELL_BOOK);
            entries.method_45421(NETHER_SPELL_BOOK);
            entries.method_45421(ABYSSAL_TOME);
        });
    }
}
