/*
 * Checks what the mod's initialization leaves in the shared static game state. This covers spell
 * ids in SpellRegistry, block and item ids under the environmentalspells namespace, the mod's
 * creative tab and the entries it adds to three vanilla tabs, and English names. It also covers
 * the pools added to loot tables through LootTableEvents.MODIFY and the mixin configuration.
 * Registries persist across tests in one JVM and the test order is not fixed, so the five-spell
 * count holds only if registering an id a second time changes nothing.
 */
package com.prinolin.environmentalspells;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.prinolin.environmentalspells.block.ModBlocks;
import com.prinolin.environmentalspells.item.ModItems;
import com.prinolin.environmentalspells.spell.SpellRegistry;
import com.prinolin.environmentalspells.spell.spells.ForestSpell;
import com.prinolin.environmentalspells.util.ModItemGroups;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_73;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_85;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModStartTest {
    @BeforeAll
    static void start() {
        Game.start();
    }

    /**
     * Keeps the ids in the mod's namespace and strips the prefix, e.g.
     * environmentalspells:sunstone_block becomes sunstone_block; in a set, order and duplicates do
     * not count.
     */
    private static Set<String> modIds(class_2378<?> registry) {
        return registry.method_10235().stream().filter(id -> id.toString().startsWith("environmentalspells:"))
                .map(id -> id.toString().substring("environmentalspells:".length())).collect(Collectors.toSet());
    }

    private static List<class_1935> items(List<class_1799> stacks) {
        return stacks.stream().map(class_1799::method_7909).collect(Collectors.toList());
    }

    @Test
    void startRegistersSpellsBlocksItemsAndTab() {
        assertEquals(Set.of("forest", "desert", "ice", "nether", "abyss"), SpellRegistry.getAllSpells().keySet());
        Set<String> blocks = Set.of("mystic_root_block", "sunstone_block", "frost_crystal_block", "blazite_block");
        assertEquals(blocks, modIds(class_7923.field_41175));
        Set<String> items = modIds(class_7923.field_41178);
        // 13 is the four block ids, which also appear as items, plus the nine named items, so
        // together with containsAll this pins the exact set.
        assertEquals(13, items.size());
        assertTrue(items.containsAll(blocks) && items.containsAll(Set.of("mystic_root", "sunstone_shard",
                "frost_crystal", "blazite_core", "forest_spell_book", "desert_spell_book", "ice_spell_book",
                "nether_spell_book", "abyssal_tome")));
        assertEquals(Set.of("environmental_spells"), modIds(class_7923.field_44687));
    }

    @Test
    void clientStartRuns() throws Exception {
        // The client class is read the same way as the main entrypoint, and the test passes if
        // onInitializeClient returns without throwing.
        String client = Game.MOD.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(client).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    @Test
    void secondSpellUnderOneIdIsRefused() {
        // This is a second instance under the id forest; the first instance must stay registered,
        // and the count must stay at five.
        SpellRegistry.register(new ForestSpell());
        assertSame(SpellRegistry.FOREST_SPELL, SpellRegistry.getSpell("forest").orElseThrow());
        assertEquals(5, SpellRegistry.getAllSpells().size());
    }

    @Test
    void creativeTabsHoldTheModsItems() {
        class_1761 group = ModItemGroups.ENVIRONMENTAL_SPELLS_GROUP;
        // Called with null before the entries are read; the 13 entries match the 13 mod item ids.
        group.method_47306(null);
        assertEquals(13, group.method_47313().size());
        assertSame(ModItems.ABYSSAL_TOME, group.method_7747().method_7909());
        // The text from method_7737 must be a key present in en_us.json.
        assertTrue(Game.LANG.has(group.method_7737().getString()));
        // The expected order per tab is the four materials, then the five books, then the item
        // forms of the four blocks.
        List<List<class_1935>> expected = List.of(
                List.of(ModItems.MYSTIC_ROOT, ModItems.SUNSTONE_SHARD, ModItems.FROST_CRYSTAL, ModItems.BLAZITE_CORE),
                List.of(ModItems.FOREST_SPELL_BOOK, ModItems.DESERT_SPELL_BOOK, ModItems.ICE_SPELL_BOOK,
                        ModItems.NETHER_SPELL_BOOK, ModItems.ABYSSAL_TOME),
                List.of(ModBlocks.MYSTIC_ROOT_BLOCK.method_8389(), ModBlocks.SUNSTONE_BLOCK.method_8389(),
                        ModBlocks.FROST_CRYSTAL_BLOCK.method_8389(), ModBlocks.BLAZITE_BLOCK.method_8389()));
        // Index i pairs each vanilla tab key with expected.get(i).
        List<class_5321<class_1761>> tabs = List.of(class_7706.field_41062, class_7706.field_41060, class_7706.field_40195);
        for (int i = 0; i < 3; i++) {
            // A fresh entries object per tab keeps each list to one tab's listeners; it records
            // stacks in call order, so the order is asserted too.
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            // modifyEntriesEvent returns the same event for a key every time, so this call reaches
            // the listeners registered during start.
            ItemGroupEvents.modifyEntriesEvent(tabs.get(i)).invoker().modifyEntries(entries);
            assertEquals(expected.get(i), items(entries.stacks));
        }
    }

    @Test
    void everyItemAndBlockHasAName() {
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            // E.g. environmentalspells:mystic_root gives .environmentalspells.mystic_root, which
            // must exist with an item or block prefix; every id in the item registry is checked,
            // not only the mod's.
            String key = "." + id.toString().replace(':', '.');
            assertTrue(Game.LANG.has("item" + key) || Game.LANG.has("block" + key), id.toString());
        }
    }

    /**
     * Fires MODIFY on an empty builder, so the returned pools are exactly what the listeners
     * added. The id is split at its first colon, e.g. minecraft:chests/ancient_city into minecraft
     * and chests/ancient_city, and an id without a colon throws StringIndexOutOfBoundsException.
     * Registries are passed as null.
     */
    private static List<class_55> buildLoot(String id, LootTableSource source) {
        class_52.class_53 builder = class_52.method_324();
        class_5321<class_52> key = class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(
                id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)));
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, null);
        // method_338 is the method that the refmap checked in mixinIsDeclaredAndMapped maps as
        // build.
        return builder.method_338().pools;
    }

    @Test
    void ancientCityChestsGetTheAbyssalTomePool() {
        for (String id : List.of("minecraft:chests/ancient_city", "minecraft:chests/ancient_city_ice_box")) {
            List<class_55> pools = buildLoot(id, LootTableSource.VANILLA);
            // Both ancient city chest tables must get exactly one added pool.
            assertEquals(1, pools.size());
            // Each pool rolls once, as a constant class_44 of 1.0.
            assertEquals(1.0f, ((class_44) pools.get(0).rolls).value());
            class_77 tome = (class_77) pools.get(0).entries.get(0);
            assertSame(ModItems.ABYSSAL_TOME, tome.item);
            assertEquals(1, tome.weight);
            assertInstanceOf(class_73.class, pools.get(0).entries.get(1));
            // With weights 1 and 32, the tome is picked in 1 of 33 rolls, about 3 %.
            assertEquals(32, ((class_85) pools.get(0).entries.get(1)).weight);
        }
    }

    @Test
    void otherTablesAndDataPackTablesKeepTheirLoot() {
        // An untouched vanilla table, the same path under another namespace from a mod, and the
        // ancient city id coming from a data pack must all build with no pools.
        assertEquals(List.of(), buildLoot("minecraft:chests/simple_dungeon", LootTableSource.VANILLA));
        assertEquals(List.of(), buildLoot("othermod:chests/ancient_city", LootTableSource.MOD));
        assertEquals(List.of(), buildLoot("minecraft:chests/ancient_city", LootTableSource.DATA_PACK));
    }

    @Test
    void mixinIsDeclaredAndMapped() throws Exception {
        // The mixin config file name is the first entry of mixins in fabric.mod.json, and the file
        // is read from the classpath.
        JsonObject config = Game.read("/" + Game.MOD.getAsJsonArray("mixins").get(0).getAsString());
        assertEquals("AncientCityLootMixin", config.getAsJsonArray("mixins").get(0).getAsString());
        String mixin = config.get("package").getAsString() + ".AncientCityLootMixin";
        // Loading fails with ClassNotFoundException if the package and name in the config do not
        // point to a class.
        Class.forName(mixin);
        JsonObject refmap = Game.read("/" + config.get("refmap").getAsString());
        // The refmap is keyed by the mixin's slash-separated class name and must map build to
        // method_338, returning class_52.
        assertEquals("method_338()Lnet/minecraft/class_52;", refmap.getAsJsonObject("mappings")
                .getAsJsonObject(mixin.replace('.', '/')).get("build").getAsString());
    }
}
