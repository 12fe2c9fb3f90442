/*
 * Registers one creative item group through the Fabric builder during class initialization. The
 * group has a translated title, an icon built from ABYSSAL_TOME and thirteen entries.
 */
package com.prinolin.environmentalspells.util;

import com.prinolin.environmentalspells.EnvironmentalSpells;
import com.prinolin.environmentalspells.block.ModBlocks;
import com.prinolin.environmentalspells.item.ModItems;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {
    /**
     * Built and registered in one static initializer expression, so the group exists once
     * ModItemGroups is initialized and is never registered twice by this class.
     */
    public static final class_1761 ENVIRONMENTAL_SPELLS_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655(EnvironmentalSpells.MOD_ID, "environmental_spells"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemGroup.environmentalspells.environmental_spells"))
                    .method_47320(() -> new class_1799(ModItems.ABYSSAL_TOME))
                    .method_47317((displayContext, entries) -> {
                        // Entries appear in call order: the four ModItems materials, the four
                        // ModBlocks blocks, the four spell books, then the tome.
                        entries.method_45421(ModItems.MYSTIC_ROOT);
                        entries.method_45421(ModItems.SUNSTONE_SHARD);
                        entries.method_45421(ModItems.FROST_CRYSTAL);
                        entries.method_45421(ModItems.BLAZITE_CORE);
                        entries.method_45421(ModBlocks.MYSTIC_ROOT_BLOCK);
                        entries.method_45421(ModBlocks.SUNSTONE_BLOCK);
                        entries.method_45421(ModBlocks.FROST_CRYSTAL_BLOCK);
                        entries.method_45421(ModBlocks.BLAZITE_BLOCK);
                        entries.method_45421(ModItems.FOREST_SPELL_BOOK);
                        entries.method_45421(ModItems.DESERT_SPELL_BOOK);
                        entries.method_45421(ModItems.ICE_SPELL_BOOK);
                        entries.method_45421(ModItems.NETHER_SPELL_BOOK);
                        entries.method_45421(ModItems.ABYSSAL_TOME);
                    }).method_47324());

    /**
     * Calling this triggers class initialization, and with it the registration above. The body
     * itself only writes an info log line.
     */
    public static void registerItemGroups() {
        EnvironmentalSpells.LOGGER.info("Registrando grupos creativos para environmentalspells");
    }
}
