/*
 * Casts an area attack around the player on the server. Living hostile entities within a sphere of
 * EFFECT_RADIUS take DAMAGE_AMOUNT as a player attack, get four status effects, have their
 * velocity set straight down and receive hit particles. spawnCastingEffects then plays four sounds
 * and draws rings, a pillar, area bursts and rays around the caster. cast returns true on the
 * client without doing anything, and it also returns true on the server when nothing is hit, so
 * SpellBookItem always applies the cooldown and cost after a permitted cast.
 */
package com.prinolin.environmentalspells.spell.spells;

import com.prinolin.environmentalspells.EnvironmentalSpells;
import com.prinolin.environmentalspells.spell.Spell;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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

/**
 * "Grito del Vacío" - Hechizo raro que canaliza el poder del Warden.
 *
 * Características:
 * - Daño alto (20 puntos de vida)
 * - Oscuridad + Ceguera
 * - Hundimiento (tirón hacia abajo)
 * - Partículas sculk + efectos de profundidad
 * - Radio moderado
 */
public class AbyssSpell implements Spell {

    private static final String ID = "abyss";
    private static final String DISPLAY_NAME = "Grito del Vacío";
    /**
     * SpellBookItem passes this to the item cooldown after every successful cast.
     */
    private static final int COOLDOWN_TICKS = 160; // 8 segundos (muy largo)
    private static final int COST = 1;
    /**
     * Sets the half-width of the search box, the distance cutoff, the outer particle ring and the
     * spread of the area bursts.
     */
    private static final double EFFECT_RADIUS = 10.0D;
    /**
     * Applied once per entity per cast, before the status effects.
     */
    private static final float DAMAGE_AMOUNT = 20.0F; // 20 puntos de vida = 10 corazones

    // Duración de efectos (4 segundos)
    private static final int EFFECT_DURATION = 80;

    // Fuerza del tirón hacia abajo
    private static final double SINK_STRENGTH = -0.5D;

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
        return "§5§lLEGENDARIO§r - Canaliza el poder del Warden";
    }

    @Override
    public int getColor() {
        // Overrides the white default from the Spell interface.
        return 0x1B1B2F; // Púrpura oscuro
    }

    @Override
    public boolean cast(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack) {
        // The client does no work but reports success, so the item use succeeds and the cooldown
        // is set there too.
        if (world.method_8608()) {
            return true;
        }

        // Past the client check the world is the server world, which the particle and
        // damage-source calls below need.
        class_3218 serverWorld = (class_3218) world;
        // The caster's feet position, the centre of both the search box and the distance check.
        class_243 playerPos = player.method_19538();

        // Crear caja delimitadora para búsqueda de entidades
        class_238 searchBox = new class_238(
                playerPos.field_1352 - EFFECT_RADIUS, playerPos.field_1351 - EFFECT_RADIUS, playerPos.field_1350 - EFFECT_RADIUS,
                playerPos.field_1352 + EFFECT_RADIUS, playerPos.field_1351 + EFFECT_RADIUS, playerPos.field_1350 + EFFECT_RADIUS
        );

        // Buscar todas las entidades hostiles en el radio
        List<class_1297> nearbyEntities = world.method_8333(
                player,
                searchBox,
                entity -> entity instanceof class_1588 && entity.method_5805()
        );

        // These counters only feed the debug log below.
        int affectedCount = 0;
        int killCount = 0;

        for (class_1297 entity : nearbyEntities) {
            // The predicate already admits only live hostile entities; this pattern match gives
            // access to the living-entity methods used below.
            if (entity instanceof class_1309 livingEntity) {
                // Verificar que la entidad esté realmente cerca
                double distance = entity.method_19538().method_1022(playerPos);
                // The box is a cube, so its corners lie up to about 17.3 blocks away; this trims
                // the area to a sphere. An entity whose feet are at offset (8, 0, 8) is about 11.3
                // blocks away and is skipped.
                if (distance > EFFECT_RADIUS) {
                    continue;
                }

                // Aplicar daño como ataque del jugador
                livingEntity.method_5643(serverWorld.method_48963().method_48821(player), DAMAGE_AMOUNT);

                // Verificar si murió
                if (livingEntity.method_6032() <= 0 || livingEntity.method_29504()) {
                    // Checked right after the damage, so an entity killed here is counted but
                    // still gets the effects and the pull below.
                    killCount++;
                }

                // Aplicar efectos del Warden
                livingEntity.method_6092(new class_1293(
                        class_1294.field_38092, EFFECT_DURATION, 0, false, false, true
                ));
                livingEntity.method_6092(new class_1293(
                        class_1294.field_5919, EFFECT_DURATION, 0, false, false, true
                ));
                // Unlike the two effects above, this one and the next show their particles;
                // amplifier 3 here is level IV, and amplifier 1 below is level II.
                livingEntity.method_6092(new class_1293(
                        class_1294.field_5909, EFFECT_DURATION, 3, false, true, true
                ));
                livingEntity.method_6092(new class_1293(
                        class_1294.field_5911, EFFECT_DURATION, 1, false, true, true
                ));

                // Tirón hacia abajo (hundimiento)
                livingEntity.method_18800(0, SINK_STRENGTH, 0);
                // The velocity was just replaced by a straight-down (0, SINK_STRENGTH, 0), which
                // discards any sideways motion; this flag makes the server send the new velocity
                // to clients.
                livingEntity.field_6037 = true;

                affectedCount++;

                // Spawn de partículas en cada entidad afectada
                spawnHitEffects(serverWorld, livingEntity);
            }
        }

        // Efectos globales de lanzamiento
        spawnCastingEffects(serverWorld, player);

        EnvironmentalSpells.LOGGER.debug("AbyssSpell cast by {} - {} affected, {} killed",
                player.method_5477().getString(), affectedCount, killCount);

        // Returned even when nearbyEntities was empty, so a cast that hits nothing still gets the
        // cooldown and the cost.
        return true;
    }

    /**
     * Partículas de impacto en cada entidad afectada
     */
    private void spawnHitEffects(class_3218 world, class_1309 target) {
        double x = target.method_23317();
        // Particles are centred at half the entity's height above its feet; a 2-block-tall mob
        // gets them 1 block up, and the last burst 0.5 below that.
        double y = target.method_23318() + target.method_17682() / 2;
        double z = target.method_23321();

        // Partículas sculk
        world.method_14199(
                class_2398.field_38002,
                x, y, z,
                15, 0.5, 0.5, 0.5, 0.1
        );

        // Partícula única central
        world.method_14199(
                class_2398.field_38908,
                x, y, z,
                1, 0.0, 0.0, 0.0, 0.0
        );

        // Partículas de profundidad
        world.method_14199(
                class_2398.field_11233,
                x, y, z,
                20, 0.4, 0.4, 0.4, 0.05
        );

        // Partículas a los pies (sensación de caída)
        world.method_14199(
                class_2398.field_11237,
                x, y - 0.5, z,
                10, 0.3, 0.1, 0.3, 0.02
        );
    }

    /**
     * Partículas cuando el jugador lanza el hechizo
     */
    private void spawnCastingEffects(class_3218 world, class_1657 player) {
        class_243 pos = player.method_19538();

        // Sonidos del Warden
        world.method_8396(null, player.method_24515(),
                class_3417.field_38830,
                class_3419.field_15248, 2.0f, 0.8f);
        // As with the call above, a null player means no player is left out of hearing it; each
        // sound uses its own volume and pitch.
        world.method_8396(null, player.method_24515(),
                class_3417.field_38075,
                class_3419.field_15248, 1.5f, 0.6f);
        world.method_8396(null, player.method_24515(),
                class_3417.field_38068,
                class_3419.field_15248, 1.0f, 1.0f);
        world.method_8396(null, player.method_24515(),
                class_3417.field_38060,
                class_3419.field_15248, 1.2f, 0.7f);

        // Círculos de partículas en expansión (ondas de energía)
        for (int ring = 1; ring <= 5; ring++) {
            // Five rings at 2, 4, 6, 8 and 10 blocks; the last one matches EFFECT_RADIUS.
            double ringRadius = EFFECT_RADIUS * ring / 5.0;
            // The point count grows with the ring, from 15 to 75, giving 225 points and 450
            // particles in all, and it keeps the gap between points at about 0.84 blocks on every
            // ring.
            int particleCount = 15 * ring;

            for (int i = 0; i < particleCount; i++) {
                // Spreads the points evenly over the full circle, 24 degrees apart on ring 1 and
                // 4.8 degrees apart on ring 5.
                double angle = Math.toRadians(i * (360.0 / particleCount));
                double x = pos.field_1352 + Math.cos(angle) * ringRadius;
                double z = pos.field_1350 + Math.sin(angle) * ringRadius;

                world.method_14199(
                        class_2398.field_38004,
                        x, pos.field_1351 + 0.5, z,
                        2,
                        0.1, 0.1, 0.1,
                        0.02
                );
            }
        }

        // Pilar de partículas central
        for (int i = 0; i < 30; i++) {
            // Thirty layers rise 0.2 blocks apart, from 0 to 5.8 above the feet, and their spread
            // widens from 0.5 to about 1.08.
            double yOffset = i * 0.2;
            double spread = 0.5 + (yOffset * 0.1);

            world.method_14199(
                    class_2398.field_38002,
                    pos.field_1352, pos.field_1351 + yOffset, pos.field_1350,
                    3,
                    spread, 0.1, spread,
                    0.02
            );
        }

        // Partícula central sobre el jugador
        world.method_14199(
                class_2398.field_38908,
                pos.field_1352, pos.field_1351 + 1, pos.field_1350,
                1,
                0.0, 0.0, 0.0,
                0.0
        );

        // Área de hundimiento (partículas en el suelo)
        world.method_14199(
                class_2398.field_11233,
                pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
                50,
                EFFECT_RADIUS * 0.4, 0.5, EFFECT_RADIUS * 0.4,
                0.1
        );

        // Partículas en área a ras de suelo (tirón visual)
        world.method_14199(
                class_2398.field_38004,
                pos.field_1352, pos.field_1351 + 0.1, pos.field_1350,
                40,
                EFFECT_RADIUS * 0.5, 0.1, EFFECT_RADIUS * 0.5,
                0.05
        );

        // Partículas en área
        world.method_14199(
                class_2398.field_11237,
                pos.field_1352, pos.field_1351, pos.field_1350,
                60,
                EFFECT_RADIUS * 0.3, 1.0, EFFECT_RADIUS * 0.3,
                0.03
        );

        // Rayos de partículas en 8 direcciones
        for (int spiral = 0; spiral < 8; spiral++) {
            // Eight rays 45 degrees apart; despite the name of the inner loop variable, the points
            // stay at one height and only move outward.
            double spiralAngle = Math.toRadians(spiral * 45);
            for (int height = 1; height <= 5; height++) {
                // Ray points sit at 2, 4, 6, 8 and 10 blocks, so each ray ends at EFFECT_RADIUS.
                double spiralRadius = height * 2;
                double x = pos.field_1352 + Math.cos(spiralAngle) * spiralRadius;
                double z = pos.field_1350 + Math.sin(spiralAngle) * spiralRadius;
                world.method_14199(
                        class_2398.field_38002,
                        x, pos.field_1351 + 0.5, z,
                        1, 0.1, 0.1, 0.1, 0.01
                );
            }
        }
    }
}
