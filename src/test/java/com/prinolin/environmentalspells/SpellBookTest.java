/*
 * Tests the five spell books through the same use path. A fresh plains world gets a player at the
 * origin holding the book and hostile mobs with 40 health along the x axis, and then Game.use
 * runs. Results are read back as remaining health, velocity, effect amplifiers and durations, the
 * values of method_20802 and method_32312, cooldown ticks keyed by item, stack damage and player
 * messages. castAt stores the world, player and book in fields so that a test can inspect the
 * caster afterwards. JUnit creates a new instance per test method by default, so these fields do
 * not carry over between tests.
 */
package com.prinolin.environmentalspells;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prinolin.environmentalspells.item.ModItems;
import com.prinolin.environmentalspells.item.custom.SpellBookItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpellBookTest {
    private class_3218 world;
    private class_1657 player;
    private class_1799 book;

    @BeforeAll
    static void start() {
        Game.start();
    }

    // Un jugador usa el libro con la mano principal entre monstruos a esas distancias (eje x)
    private List<class_1588> castAt(class_1792 item, double... xs) {
        world = Game.world();
        book = new class_1799(item);
        player = Game.player(world, book, class_1268.field_5808);
        List<class_1588> mobs = new ArrayList<>();
        for (double x : xs) {
            mobs.add(Game.hostile(world, x, 0));
        }
        // A successful cast must return field_21466, which class_1271 gives from method_29237 when
        // swingHand is false.
        assertEquals(class_1269.field_21466, Game.use(world, player, class_1268.field_5808));
        return mobs;
    }

    /**
     * Maps each active effect's holder to its amplifier; two effects of one type would make toMap
     * throw IllegalStateException.
     */
    private static Map<class_6880<?>, Integer> amplifiers(class_1309 mob) {
        return mob.method_6026().stream().collect(Collectors.toMap(class_1293::method_5579, class_1293::method_5578));
    }

    @Test
    void forestBookHurtsAndPushesAway() {
        class_1588 mob = castAt(ModItems.FOREST_SPELL_BOOK, 3).get(0);
        // 40 - 36 = 4 damage at distance 3.
        assertEquals(36, mob.method_6032());
        // Positive x points away from the player at the origin, since the mob stands at x 3.
        assertEquals(1.5, mob.method_18798().field_1352, 1e-9);
        assertEquals(0.3, mob.method_18798().field_1351, 1e-9);
        // 200 ticks is 10 s at 20 ticks per second, and the cast costs 1 durability.
        assertEquals(200, player.method_7357().ticks.get(ModItems.FOREST_SPELL_BOOK));
        assertEquals(1, book.method_7919());
    }

    @Test
    void desertBookHurtsAndBurns() {
        class_1588 mob = castAt(ModItems.DESERT_SPELL_BOOK, 3).get(0);
        // The cast does 2 damage, leaves 100 from method_20802 and starts a 240 tick (12 s)
        // cooldown.
        assertEquals(38, mob.method_6032());
        assertEquals(100, mob.method_20802());
        assertEquals(240, player.method_7357().ticks.get(ModItems.DESERT_SPELL_BOOK));
    }

    @Test
    void iceBookHurtsSlowsAndFreezes() {
        class_1588 mob = castAt(ModItems.ICE_SPELL_BOOK, 3).get(0);
        // The cast does 3 damage, every effect lasts 120 ticks, and the cooldown is 300 ticks (15
        // s).
        assertEquals(37, mob.method_6032());
        // Amplifiers 2 on slowness and 1 on mining fatigue, by the ids in class_1294, are levels
        // III and II, since the level is amplifier + 1 as in class_1293's toString.
        assertEquals(Map.of(class_1294.field_5909, 2, class_1294.field_5901, 1), amplifiers(mob));
        assertTrue(mob.method_6026().stream().allMatch(effect -> effect.method_5584() == 120));
        assertEquals(140, mob.method_32312());
        assertEquals(300, player.method_7357().ticks.get(ModItems.ICE_SPELL_BOOK));
    }

    @Test
    void netherBookDamageFallsOffWithDistance() {
        List<class_1588> mobs = castAt(ModItems.NETHER_SPELL_BOOK, 2, 6);
        class_1588 near = mobs.get(0);
        class_1588 far = mobs.get(1);
        // Damage falls with distance: 5 at x 6 and 7 at x 2; the 1e-4 tolerance allows for float
        // health.
        assertEquals(35, far.method_6032(), 1e-4);
        assertEquals(33, near.method_6032(), 1e-4);
        // Only the far mob's fire and push are checked: 160 and 0.8 on x.
        assertEquals(160, far.method_20802());
        assertEquals(0.8, far.method_18798().field_1352, 1e-9);
        // 360 ticks / 20 = 18 s and a cost of 2 durability, the same figures
        // tooltipDescribesTheSpell expects in the tooltip.
        assertEquals(360, player.method_7357().ticks.get(ModItems.NETHER_SPELL_BOOK));
        assertEquals(2, book.method_7919());
    }

    @Test
    void abyssalTomeStrikesAsThePlayerAndPullsDown() {
        class_1588 mob = castAt(ModItems.ABYSSAL_TOME, 9).get(0);
        // At x 9 the mob is inside the tome's radius of 10 used below, and it loses 20 health.
        assertEquals(20, mob.method_6032());
        // The attacker of the mob's damage source must be the caster itself.
        assertSame(player, mob.method_6081().method_5529());
        // Darkness and blindness are at amplifier 0, slowness at 3 and weakness at 1, by the ids
        // in class_1294.
        assertEquals(Map.of(class_1294.field_38092, 0, class_1294.field_5919, 0, class_1294.field_5909, 3,
                class_1294.field_5911, 1), amplifiers(mob));
        // A downward velocity of -0.5 on y, then a 160 tick (8 s) cooldown.
        assertEquals(-0.5, mob.method_18798().field_1351, 1e-9);
        assertEquals(160, player.method_7357().ticks.get(ModItems.ABYSSAL_TOME));
    }

    @Test
    void spellsSpareMobsOutsideTheirRadiusAndPassiveMobs() {
        // Each radius goes with its book; Map.of gives no iteration order, which does not matter
        // because each book gets its own world.
        Map.of(ModItems.FOREST_SPELL_BOOK, 5.0, ModItems.DESERT_SPELL_BOOK, 6.0, ModItems.ICE_SPELL_BOOK, 7.0,
                ModItems.NETHER_SPELL_BOOK, 8.0, ModItems.ABYSSAL_TOME, 10.0).forEach((item, radius) -> {
            class_3218 world = Game.world();
            class_1657 player = Game.player(world, new class_1799(item), class_1268.field_5808);
            class_1588 inside = Game.hostile(world, 1, 0);
            // Dentro de la caja de búsqueda, pero fuera del radio
            class_1588 corner = Game.hostile(world, radius * 0.75, radius * 0.75);
            // A class_1309 that is not a class_1588 stands at distance 1, inside every radius, and
            // must keep its full health.
            class_1309 passive = Game.spawn(world, new class_1309(40), 0, 1);
            Game.use(world, player, class_1268.field_5808);
            assertTrue(inside.method_6032() < 40, "inside: " + item);
            assertEquals(40, corner.method_6032(), "outside: " + item);
            assertEquals(40, passive.method_6032(), "passive: " + item);
        });
    }

    @Test
    void bookCoolingDownRefusesAndDoesNothing() {
        class_1588 mob = castAt(ModItems.FOREST_SPELL_BOOK, 3).get(0);
        // Using the book again at once, while its 200 tick cooldown runs, returns field_5814 and
        // changes neither health nor durability.
        assertEquals(class_1269.field_5814, Game.use(world, player, class_1268.field_5808));
        assertEquals(36, mob.method_6032());
        assertEquals(1, book.method_7919());
    }

    @Test
    void spellTypeIsKeptInTheStack() {
        class_1799 stack = new class_1799(ModItems.FOREST_SPELL_BOOK);
        SpellBookItem item = (SpellBookItem) ModItems.FOREST_SPELL_BOOK;
        assertEquals("forest", item.getSpellType(stack));
        // The forest book now casts ice, doing 3 damage with ice's 300 tick cooldown, but that
        // cooldown is stored under the forest book item.
        SpellBookItem.setSpellType(stack, "ice");
        class_3218 world = Game.world();
        class_1657 player = Game.player(world, stack, class_1268.field_5808);
        class_1588 mob = Game.hostile(world, 3, 0);
        Game.use(world, player, class_1268.field_5808);
        assertEquals(37, mob.method_6032());
        assertEquals(300, player.method_7357().ticks.get(ModItems.FOREST_SPELL_BOOK));
        // Los demás datos del libro se conservan
        class_2487 nbt = new class_2487();
        nbt.method_10582("owner", "Ana");
        class_1799 owned = new class_1799(ModItems.ICE_SPELL_BOOK);
        // The book carries custom data with an extra owner key, and setSpellType must change the
        // spell type without dropping that key.
        owned.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        // An ice book whose custom data holds no spell type still reports ice.
        assertEquals("ice", ((SpellBookItem) ModItems.ICE_SPELL_BOOK).getSpellType(owned));
        SpellBookItem.setSpellType(owned, "desert");
        assertEquals("Ana", owned.method_57824(class_9334.field_49628).method_57461().method_10558("owner"));
    }

    @Test
    void unknownSpellIsCorruptAndRefused() {
        class_1799 stack = new class_1799(ModItems.ICE_SPELL_BOOK);
        SpellBookItem.setSpellType(stack, "void");
        class_3218 world = Game.world();
        class_1657 player = Game.player(world, stack, class_1268.field_5808);
        class_1588 mob = Game.hostile(world, 3, 0);
        assertEquals(class_1269.field_5814, Game.use(world, player, class_1268.field_5808));
        // The refused cast sends one message naming the unknown type and leaves no damage, no
        // cooldown entry and no durability loss.
        assertEquals("§c¡Hechizo corrupto! Tipo: void", player.messages.get(0).getString());
        assertEquals(40, mob.method_6032());
        assertTrue(player.method_7357().ticks.isEmpty());
        assertEquals(0, stack.method_7919());
    }

    @Test
    void creativeKeepsDurabilityAndTheHandDecidesTheSlotWorn() {
        class_3218 world = Game.world();
        class_1799 tome = new class_1799(ModItems.ABYSSAL_TOME);
        class_1657 creative = Game.player(world, tome, class_1268.field_5810);
        // With creative set, using the tome from field_5810 costs no durability.
        creative.creative = true;
        Game.use(world, creative, class_1268.field_5810);
        assertEquals(0, tome.method_7919());
        // 50 usos (cada uno de un jugador nuevo, sin recarga) rompen el tomo en la mano secundaria
        class_1657 player = null;
        for (int i = 0; i < 50; i++) {
            // The same tome stack goes to every new player, so wear adds up on it while no player
            // has a cooldown yet.
            player = Game.player(world, tome, class_1268.field_5810);
            Game.use(world, player, class_1268.field_5810);
        }
        assertEquals(0, tome.method_7947());
        // The broken slot reported is field_6171, since the tome was held in field_5810.
        assertEquals(List.of(class_1304.field_6171), player.brokenSlots);
    }

    @Test
    void tooltipDescribesTheSpell() {
        List<class_2561> lines = new ArrayList<>();
        class_1799 stack = new class_1799(ModItems.NETHER_SPELL_BOOK);
        // The tooltip is built with a null context and flag, and its lines are appended to the
        // given list.
        stack.method_7909().method_7851(stack, null, lines, null);
        // The lines are the name, the description, an 18 s cooldown from 360 ticks, a cost of 2, a
        // blank line and the use hint.
        assertEquals(List.of("✦ Explosión Infernal", "  Desata el poder del Nether en una explosión devastadora",
                "  ⏱ Cooldown: 18s", "  ⚡ Coste: 2 durabilidad", "", "Click derecho para usar"),
                lines.stream().map(class_2561::getString).toList());
        lines.clear();
        // After an unknown type is set, the first line becomes the corrupt-spell warning.
        SpellBookItem.setSpellType(stack, "void");
        stack.method_7909().method_7851(stack, null, lines, null);
        assertEquals("§c⚠ Hechizo corrupto", lines.get(0).getString());
    }
}
