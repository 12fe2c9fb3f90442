/*
 * Rolls a chance-based bonus drop of one of four mod items for a block position. Each public
 * handler reads the biome at that position, turns it into a string id and checks it against its
 * own list. Three handlers also require the block state to be in a matching block set. On a match,
 * the handler passes its item, chance and count range to tryDropItem, which rolls the shared
 * RANDOM and, on success, has spawnItemDrop add a new class_1542 near the block. The class holds
 * no state beyond that generator and its constant tables.
 */
package com.prinolin.environmentalspells.util;

import com.prinolin.environmentalspells.EnvironmentalSpells;
import com.prinolin.environmentalspells.item.ModItems;

import java.util.Random;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_6880;

public class BiomeDropHandler {

    /**
     * One unseeded generator shared by every roll, count, offset and velocity below, so calls from
     * any handler draw from the same sequence.
     */
    private static final Random RANDOM = new Random();

    /**
     * Compared against nextFloat(), which lies in [0,1), so 0.07 gives a drop in about 7 of 100
     * calls. The other three chances use the same value.
     */
    private static final float MYSTIC_ROOT_DROP_CHANCE = 0.07f;

    /**
     * Inclusive range: with 1 and 2, tryDropItem adds nextInt(2), which is 0 or 1, so each drop
     * holds 1 or 2 items. The other pairs match.
     */
    private static final int MYSTIC_ROOT_MIN_DROP = 1;

    private static final int MYSTIC_ROOT_MAX_DROP = 2;

    private static final float SUNSTONE_DROP_CHANCE = 0.07f;

    private static final int SUNSTONE_MIN_DROP = 1;

    private static final int SUNSTONE_MAX_DROP = 2;

    private static final float FROST_CRYSTAL_DROP_CHANCE = 0.07f;

    private static final int FROST_CRYSTAL_MIN_DROP = 1;

    private static final int FROST_CRYSTAL_MAX_DROP = 2;

    private static final float BLAZITE_DROP_CHANCE = 0.07f;

    private static final int BLAZITE_MIN_DROP = 1;
    private static final int BLAZITE_MAX_DROP = 2;

    /**
     * Entries must equal the string getBiomeId builds, character for character. A missing
     * namespace or a typo silently disables that biome.
     */
    private static final String[] FOREST_BIOMES = {
            "minecraft:forest",
            "minecraft:flower_forest",
            "minecraft:birch_forest",
            "minecraft:old_growth_birch_forest",
            "minecraft:dark_forest",
            "minecraft:grove",
            "minecraft:cherry_grove",
            "minecraft:windswept_forest",
            "minecraft:taiga",
            "minecraft:old_growth_pine_taiga",
            "minecraft:old_growth_spruce_taiga",
            "minecraft:snowy_taiga",
            "minecraft:jungle",
            "minecraft:sparse_jungle",
            "minecraft:bamboo_jungle"
    };

    private static final String[] DESERT_BIOMES = {
            "minecraft:desert",
            "minecraft:badlands",
            "minecraft:eroded_badlands",
            "minecraft:wooded_badlands"
    };

    /**
     * snowy_taiga and grove are also in FOREST_BIOMES, so at those positions both handleLeavesDrop
     * and handleIceDrop pass their biome test.
     */
    private static final String[] ICE_BIOMES = {
            "minecraft:snowy_plains",
            "minecraft:ice_spikes",
            "minecraft:frozen_river",
            "minecraft:frozen_ocean",
            "minecraft:deep_frozen_ocean",
            "minecraft:snowy_beach",
            "minecraft:snowy_slopes",
            "minecraft:frozen_peaks",
            "minecraft:jagged_peaks",
            "minecraft:snowy_taiga",  // También tiene nieve
            "minecraft:grove"          // Grove tiene variantes muy nevadas
    };

    /**
     * Passing this list is not enough: handleNetherDrop also needs isNetherBlock to be true.
     */
    private static final String[] NETHER_BIOMES = {
            "minecraft:nether_wastes",
            "minecraft:soul_sand_valley",
            "minecraft:crimson_forest",
            "minecraft:warped_forest",
            "minecraft:basalt_deltas"
    };

    /**
     * Only the biome decides here. No block state is taken, so every call for a position in a
     * FOREST_BIOMES biome gets the Mystic Root roll.
     */
    public static void handleLeavesDrop(class_1937 world, class_2338 pos, class_1657 player) {
        class_6880<class_1959> biomeEntry = world.method_23753(pos);
        String biomeId = getBiomeId(biomeEntry);

        if (isForestBiome(biomeId)) {
            tryDropItem(world, pos, ModItems.MYSTIC_ROOT, MYSTIC_ROOT_DROP_CHANCE,
                    MYSTIC_ROOT_MIN_DROP, MYSTIC_ROOT_MAX_DROP, "Mystic Root");
        }
    }

    /**
     * Both tests must pass: a listed block outside a desert biome, or an unlisted block inside
     * one, rolls nothing.
     */
    public static void handleSandDrop(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_6880<class_1959> biomeEntry = world.method_23753(pos);
        String biomeId = getBiomeId(biomeEntry);

        if (isDesertBiome(biomeId) && isDesertBlock(state)) {
            tryDropItem(world, pos, ModItems.SUNSTONE_SHARD, SUNSTONE_DROP_CHANCE,
                    SUNSTONE_MIN_DROP, SUNSTONE_MAX_DROP, "Sunstone Shard");
        }
    }

    /**
     * Same two-part test as handleSandDrop, using ICE_BIOMES and isIceBlock.
     */
    public static void handleIceDrop(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_6880<class_1959> biomeEntry = world.method_23753(pos);
        String biomeId = getBiomeId(biomeEntry);

        if (isIceBiome(biomeId) && isIceBlock(state)) {
            tryDropItem(world, pos, ModItems.FROST_CRYSTAL, FROST_CRYSTAL_DROP_CHANCE,
                    FROST_CRYSTAL_MIN_DROP, FROST_CRYSTAL_MAX_DROP, "Frost Crystal");
        }
    }

    /**
     * Same two-part test, using NETHER_BIOMES and isNetherBlock, for the Blazite Core.
     */
    public static void handleNetherDrop(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_6880<class_1959> biomeEntry = world.method_23753(pos);
        String biomeId = getBiomeId(biomeEntry);

        if (isNetherBiome(biomeId) && isNetherBlock(state)) {
            tryDropItem(world, pos, ModItems.BLAZITE_CORE, BLAZITE_DROP_CHANCE,
                    BLAZITE_MIN_DROP, BLAZITE_MAX_DROP, "Blazite Core");
        }
    }

    // Bloques típicos de desiertos y badlands
    private static boolean isDesertBlock(class_2680 state) {
        // True when the state matches any listed class_2246 constant. The chain stops at the first
        // match.
        return state.method_27852(class_2246.field_10102) ||
                state.method_27852(class_2246.field_10534) ||
                state.method_27852(class_2246.field_9979) ||
                state.method_27852(class_2246.field_10344) ||
                state.method_27852(class_2246.field_10361) ||
                state.method_27852(class_2246.field_10518) ||
                state.method_27852(class_2246.field_10292) ||
                state.method_27852(class_2246.field_10117) ||
                state.method_27852(class_2246.field_10467) ||
                state.method_27852(class_2246.field_10483) ||
                state.method_27852(class_2246.field_10415) ||
                state.method_27852(class_2246.field_10328) ||
                state.method_27852(class_2246.field_10184) ||
                state.method_27852(class_2246.field_10143) ||
                state.method_27852(class_2246.field_10123);
    }

    // Bloques de hielo y nieve
    private static boolean isIceBlock(class_2680 state) {
        // Same pattern as isDesertBlock, over its own seven constants.
        return state.method_27852(class_2246.field_10295) ||
                state.method_27852(class_2246.field_10225) ||
                state.method_27852(class_2246.field_10384) ||
                state.method_27852(class_2246.field_10110) ||
                state.method_27852(class_2246.field_10491) ||
                state.method_27852(class_2246.field_10477) ||
                state.method_27852(class_2246.field_27879);
    }

    // Bloques típicos del Nether
    private static boolean isNetherBlock(class_2680 state) {
        // Same pattern again, over nineteen constants.
        return state.method_27852(class_2246.field_10515) ||
                state.method_27852(class_2246.field_10266) ||
                state.method_27852(class_2246.field_9986) ||
                state.method_27852(class_2246.field_23867) ||
                state.method_27852(class_2246.field_23866) ||
                state.method_27852(class_2246.field_23869) ||
                state.method_27852(class_2246.field_23873) ||
                state.method_27852(class_2246.field_23874) ||
                state.method_27852(class_2246.field_23880) ||
                state.method_27852(class_2246.field_22091) ||
                state.method_27852(class_2246.field_23151) ||
                state.method_27852(class_2246.field_29032) ||
                state.method_27852(class_2246.field_10114) ||
                state.method_27852(class_2246.field_22090) ||
                state.method_27852(class_2246.field_22120) ||
                state.method_27852(class_2246.field_22113) ||
                state.method_27852(class_2246.field_23077) ||
                state.method_27852(class_2246.field_10213) ||
                state.method_27852(class_2246.field_22109);
    }

    /**
     * Rolls, sizes and spawns one stack. itemName only labels the debug log line and plays no part
     * in choosing the item.
     */
    private static void tryDropItem(class_1937 world, class_2338 pos, class_1792 item,
                                    float chance, int minAmount, int maxAmount, String itemName) {
        // Verificar probabilidad
        if (RANDOM.nextFloat() > chance) {
            // Rolls above chance stop here with nothing spawned. A roll equal to chance still
            // drops: for 0.07, a roll of 0.05 drops and 0.5 returns.
            return;
        }

        // Determinar cantidad
        int amount = minAmount;
        // With equal bounds the count stays minAmount, and with maxAmount below minAmount it also
        // stays minAmount. In that second case nextInt is never called, so it cannot receive a
        // zero or negative bound and throw.
        if (maxAmount > minAmount) {
            // Adds 0 to (max - min) inclusive. For 1 and 2 that is nextInt(2), giving 1 or 2 in
            // total.
            amount += RANDOM.nextInt(maxAmount - minAmount + 1);
        }

        // Crear el stack y dropearlo
        class_1799 dropStack = new class_1799(item, amount);
        spawnItemDrop(world, pos, dropStack);

        // Written after the spawn call, so it reports drops that were handed to the world.
        EnvironmentalSpells.LOGGER.debug("Dropped {} {} at {}",
                amount, itemName, pos.method_23854());
    }

    private static void spawnItemDrop(class_1937 world, class_2338 pos, class_1799 stack) {
        // Crear entidad de item en la posición del bloque (con pequeño offset)
        double x = pos.method_10263() + 0.5 + (RANDOM.nextDouble() - 0.5) * 0.5;
        // x and z are the block center plus (r - 0.5) * 0.5, a spread of ±0.25 (r = 0.9 gives
        // +0.2). y stays at the center height with no jitter.
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5 + (RANDOM.nextDouble() - 0.5) * 0.5;

        // Nothing appears in the world until method_8649 adds the entity. The velocity set first
        // is ±0.05 on x and z and 0.1 up to just under 0.2 on y, so the stack always starts moving
        // upward.
        class_1542 itemEntity = new class_1542(world, x, y, z, stack);

        // Darle una velocidad aleatoria
        itemEntity.method_18800(
                (RANDOM.nextDouble() - 0.5) * 0.1,
                RANDOM.nextDouble() * 0.1 + 0.1,
                (RANDOM.nextDouble() - 0.5) * 0.1
        );

        // Agregar al mundo
        world.method_8649(itemEntity);
    }

    private static String getBiomeId(class_6880<class_1959> biomeEntry) {
        // If the entry has no key, the id becomes "unknown". That id is in no list, so every
        // handler then skips the drop.
        return biomeEntry.method_40230()
                .map(key -> key.method_29177().toString())
                .orElse("unknown");
    }

    /**
     * Linear scan calling equals on the list constant, so a null biomeId returns false instead of
     * throwing. The three checks below work the same way.
     */
    private static boolean isForestBiome(String biomeId) {
        for (String forestBiome : FOREST_BIOMES) {
            if (forestBiome.equals(biomeId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isDesertBiome(String biomeId) {
        for (String desertBiome : DESERT_BIOMES) {
            if (desertBiome.equals(biomeId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isIceBiome(String biomeId) {
        for (String iceBiome : ICE_BIOMES) {
            if (iceBiome.equals(biomeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the five listed ids pass. Any other id, including one from another namespace, returns
     * false.
     */
    private static boolean isNetherBiome(String biomeId) {
        for (String netherBiome : NETHER_BIOMES) {
            if (netherBiome.equals(biomeId)) {
                return true;
            }
        }
        return false;
    }
}
