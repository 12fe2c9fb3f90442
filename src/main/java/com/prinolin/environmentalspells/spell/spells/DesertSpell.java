/*
 * Casts a fire burst around the player on the server. Living hostile entities within EFFECT_RADIUS
 * blocks take DAMAGE_AMOUNT, are set burning and get particles, and then the caster hears two
 * sounds and sees a ring and bursts of particles. The search, the distance filter and the client
 * early return work as in the abyss spell. cast returns true in every case, so the item's cooldown
 * and cost follow every permitted cast.
 */
package com.prinolin.environmentalspells.spell.spells;

import com.prinolin.environmentalspells.EnvironmentalSpells;
import com.prinolin.environmentalspells.spell.Spell;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class DesertSpell implements Spell {

    private static final String ID = "desert";
    private static final String DISPLAY_NAME = "Ola de Calor";
    private static final int COOLDOWN_TICKS = 240; // 12 segundos
    private static final int COST = 1;
    /**
     * Half-width of the search box, the distance cutoff and the radius of the particle ring.
     */
    private static final double EFFECT_RADIUS = 6.0D;
    private static final float DAMAGE_AMOUNT = 2.0F; // 1 corazón = 2 puntos de daño
    /**
     * Burn time handed to each entity that is hit.
     */
    private static final int FIRE_DURATION_SECONDS = 5;

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getDisplayName() {
        return DISPLAY_NAME;
    }

    @Override
    public int getCooldownTicks() {
        return COOLDOWN_TICKS;
    }

    @Override
    public int getCost() {
        return COST;
    }

    @Override
    public String getDescription() {
        return "Libera una ola de calor que prende fuego a los enemigos";
    }

    @Override
    public int getColor() {
        return 0xFFA500;
    }

    @Override
    public boolean cast(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack) {
        // The client reports success without doing anything, so the item use succeeds there too.
        if (world.method_8608()) {
            return true;
        }

        class_3218 serverWorld = (class_3218) world;
        class_243 playerPos = player.method_19538();
        // A 12-block cube around the caster's feet; the distance check below trims it to a 6-block
        // sphere.
        class_238 searchBox = new class_238(
                playerPos.field_1352 - EFFECT_RADIUS, playerPos.field_1351 - EFFECT_RADIUS, playerPos.field_1350 - EFFECT_RADIUS,
                playerPos.field_1352 + EFFECT_RADIUS, playerPos.field_1351 + EFFECT_RADIUS, playerPos.field_1350 + EFFECT_RADIUS
        );

        List<class_1297> nearbyEntities = world.method_8333(
                player,
                searchBox,
                entity -> entity instanceof class_1588 && entity.method_5805()
        );

        int affectedCount = 0;

        for (class_1297 entity : nearbyEntities) {
            if (entity instanceof class_1309 livingEntity) {
                // Box corners lie up to about 10.4 blocks away; a mob at offset (5, 0, 5) is about
                // 7.1 blocks away and is skipped.
                double distance = entity.method_19538().method_1022(playerPos);
                if (distance > EFFECT_RADIUS) {
                    continue;
                }

                // The damage source is built without the caster, unlike the player-attack source
                // in the abyss spell.
                livingEntity.method_5643(serverWorld.method_48963().method_48813(), DAMAGE_AMOUNT);
                // Burning is added after the fixed hit, so fire damage follows over time.
                livingEntity.method_5639(FIRE_DURATION_SECONDS);
                affectedCount++;

                // Partículas por entidad
                spawnHitEffects(serverWorld, livingEntity);
            }
        }

        // The casting effects play once per cast, even when no entity was affected.
        spawnCastingEffects(serverWorld, player);

        EnvironmentalSpells.LOGGER.debug("DesertSpell cast by {} - {} entities affected",
                player.method_5477().getString(), affectedCount);

        // Always true on the server, so a cast that hits nothing still costs durability and starts
        // the cooldown.
        return true;
    }

    /**
     * Two bursts per hit: one at half the entity's height and one at the top of its head.
     */
    private void spawnHitEffects(class_3218 world, class_1309 target) {
        // Partículas en el centro de la entidad
        world.method_14199(
                class_2398.field_11240,
                target.method_23317(), target.method_23318() + target.method_17682() / 2, target.method_23321(),
                15,
                0.4, 0.4, 0.4,
                0.05
        );

        // Partículas sobre la entidad
        world.method_14199(
                class_2398.field_11251,
                target.method_23317(), target.method_23318() + target.method_17682(), target.method_23321(),
                8,
                0.3, 0.3, 0.3,
                0.02
        );
    }

    private void spawnCastingEffects(class_3218 world, class_1657 player) {
        class_243 pos = player.method_19538();

        // Sonidos
        world.method_8396(null, player.method_24515(),
                class_3417.field_14970,
                class_3419.field_15248, 1.0f, 1.2f);
        // Both sounds pass a null player, so no one is left out of hearing them.
        world.method_8396(null, player.method_24515(),
                class_3417.field_15013,
                class_3419.field_15248, 0.8f, 1.0f);

        // Círculo de partículas en el suelo
        for (int i = 0; i < 48; i++) {  // 48 partículas
            // 48 steps of 7.5 degrees cover the full 360 degrees, placing the points about 0.79
            // blocks apart on the 6-block ring.
            double angle = Math.toRadians(i * 7.5);  // cada 7.5 grados
            double x = pos.field_1352 + Math.cos(angle) * EFFECT_RADIUS;  // usa EFFECT_RADIUS (6)
            double z = pos.field_1350 + Math.sin(angle) * EFFECT_RADIUS;

            world.method_14199(
                    class_2398.field_11240,
                    x, pos.field_1351 + 0.2, z,
                    2,
                    0.1, 0.1, 0.1,
                    0.01
            );
        }

        // Partículas de calor desde el jugador (área de efecto)
        world.method_14199(
                class_2398.field_11240,
                pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
                25,
                EFFECT_RADIUS * 0.4, 0.5, EFFECT_RADIUS * 0.4,
                0.02
        );

        // Partículas sobre el jugador
        world.method_14199(
                class_2398.field_17430,
                pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                10,
                EFFECT_RADIUS * 0.3, 0.2, EFFECT_RADIUS * 0.3,
                0.01
        );
    }
}
