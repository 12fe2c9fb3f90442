/*
 * Checks the drops that the mod adds to block breaking. Four vanilla blocks must each drop a given
 * mod material when broken in one named biome. They must drop nothing in other biomes, a plain
 * block must drop nothing, and nothing must drop in a world built as class_1937 with true instead
 * of class_3218. Each case fires the after-break event directly through breakMany in a fresh world
 * and reads back the item entities the listeners added. Game.start in @BeforeAll makes the mod's
 * initializer, which registers those listeners, run before any break is simulated.
 */
package com.prinolin.environmentalspells;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prinolin.environmentalspells.item.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BiomeDropTest {
    @BeforeAll
    static void start() {
        Game.start();
    }

    // Rompe el bloque 300 veces, como haría el juego, y devuelve lo que cayó (al 7 %, nunca cae nada es ~3e-10)
    private static List<class_1799> breakMany(class_1937 world, class_2248 block) {
        // The player is only passed to the event and is never spawned into the world.
        class_1657 player = new class_1657("Steve");
        for (int i = 0; i < 300; i++) {
            // The position's x runs from 0 to 299 at y 64, and the block entity argument is null.
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, new class_2338(i, 64, 0), block.method_9564(), null);
        }
        // Every entity in the world is cast to class_1542, so any other kind of entity added
        // during the breaks would fail the test with a ClassCastException.
        return world.entities.stream().map(entity -> ((class_1542) entity).method_6983()).toList();
    }

    @Test
    void blocksInTheirBiomeDropTheirMaterial() {
        Object[][] cases = {{class_2246.field_10503, "dark_forest", ModItems.MYSTIC_ROOT},
                {class_2246.field_10102, "badlands", ModItems.SUNSTONE_SHARD},
                {class_2246.field_10295, "frozen_peaks", ModItems.FROST_CRYSTAL},
                {class_2246.field_10515, "basalt_deltas", ModItems.BLAZITE_CORE}};
        for (Object[] c : cases) {
            // A new world per case keeps the drops of earlier cases out of this case's list.
            List<class_1799> drops = breakMany(new class_3218(Game.biome((String) c[1])), (class_2248) c[0]);
            assertFalse(drops.isEmpty(), (String) c[1]);
            for (class_1799 drop : drops) {
                assertEquals((class_1792) c[2], drop.method_7909());
                // Each dropped stack must hold one or two items.
                assertTrue(drop.method_7947() >= 1 && drop.method_7947() <= 2);
            }
        }
    }

    @Test
    void nothingDropsElsewhereOrOnTheClient() {
        class_2248 plain = new class_2248(class_4970.class_2251.method_9637());
        // Each material block is paired with a biome other than the one it drops in above, and the
        // plain class_2248 matches no case of the first test.
        Object[][] cases = {{class_2246.field_10503, "desert"}, {class_2246.field_10102, "forest"},
                {class_2246.field_10295, "nether_wastes"}, {class_2246.field_10515, "ice_spikes"}, {plain, "forest"}};
        for (Object[] c : cases) {
            assertEquals(List.of(), breakMany(new class_3218(Game.biome((String) c[1])), (class_2248) c[0]), (String) c[1]);
        }
        assertEquals(List.of(), breakMany(new class_1937(true, Game.biome("forest")), class_2246.field_10503));
    }
}
