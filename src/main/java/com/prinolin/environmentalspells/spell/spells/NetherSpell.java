/*
 * Casts a fire explosion around the player. On the server side, cast gathers living class_1588
 * entities within EFFECT_RADIUS and, for each one, applies damage that falls off with distance,
 * sets fire through method_5639, knocks it back and adds hit particles. spawnCastingEffects then
 * plays four sounds and layers three ground rings, a central pillar and five wide bursts. It costs
 * 2 and has the longest cooldown of the three spells here; the early return on world.method_8608()
 * and the class_3218 cast work as in the others.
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

/**
 * Nether Spell - "Explosión Infernal"
 * Releases a devastating fire explosion that damages and knockbacks enemies
 */
public class NetherSpell implements Spell {
    
    private static final String ID = "nether";
    private static final String DISPLAY_NAME = "Explosión Infernal";
    private static final int COOLDOWN_TICKS = 360; // 18 seconds - longer cooldown for powerful spell
    private static final int COST = 2;
    /**
     * Serves as the search half-width, the distance cut-off, the falloff scale and the outermost
     * ring radius, so all of these move together when it changes.
     */
    private static final double EFFECT_RADIUS = 8.0;
    /**
     * The most any target can take; the falloff below lowers it to half at the very edge.
     */
    private static final float DAMAGE_AMOUNT = 8.0F; // 4 hearts - powerful
    private static final int FIRE_DURATION_SECONDS = 8;
    /**
     * Lower than the forest spell's push strength, and the upward part stays a literal 0.3 in
     * cast.
     */
    private static final double KNOCKBACK_STRENGTH = 0.8;
    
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
        return "Desata el poder del Nether en una explosión devastadora";
    }
    
    @Override
    public int getColor() {
        return 0xff4500; // Orange-red (fire color)
    }
    
    @Override
    public boolean cast(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack) {
        if (world.method_8608()) {
            return true;
        }
        
        class_3218 serverWorld = (class_3218) world;
        class_243 playerPos = player.method_19538();
        
        // Find all entities in radius
        class_238 searchBox = new class_238(
            playerPos.field_1352 - EFFECT_RADIUS, playerPos.field_1351 - EFFECT_RADIUS, playerPos.field_1350 - EFFECT_RADIUS,
            playerPos.field_1352 + EFFECT_RADIUS, playerPos.field_1351 + EFFECT_RADIUS, playerPos.field_1350 + EFFECT_RADIUS
        );
        
        // Only class_1588 instances for which method_5805() holds come back; the 16-wide cube's
        // corners lie up to about 13.9 away, hence the distance check below.
        List<class_1297> nearbyEntities = world.method_8333(player, searchBox, 
            entity -> entity instanceof class_1588 && entity.method_5805());
        
        int affectedCount = 0;
        for (class_1297 entity : nearbyEntities) {
            if (entity instanceof class_1309 living) {
                // Check distance
                double distance = entity.method_19538().method_1022(playerPos);
                // Targets past 8 are skipped here, which also keeps the multiplier below from
                // dropping under 0.5.
                if (distance > EFFECT_RADIUS) {
                    continue;
                }
                
                // Calculate damage falloff based on distance
                float distanceMultiplier = (float) (1.0 - (distance / EFFECT_RADIUS) * 0.5);
                // Falloff is linear from full damage at the player to half at the edge: at
                // distance 0 the multiplier is 1.0, giving 8; at 4 it is 0.75, giving 6; at 8 it
                // is 0.5, giving 4.
                float finalDamage = DAMAGE_AMOUNT * distanceMultiplier;
                
                // Damage
                living.method_5643(serverWorld.method_48963().method_48813(), finalDamage);
                
                // Set on fire
                living.method_5639(FIRE_DURATION_SECONDS);
                
                // Knockback
                class_243 direction = entity.method_19538().method_1020(playerPos).method_1029();
                // Knockback uses the method_1029 direction from player to target, scaled by
                // KNOCKBACK_STRENGTH, with a fixed 0.3 as the second component and no distance
                // falloff.
                living.method_18800(
                    direction.field_1352 * KNOCKBACK_STRENGTH,
                    0.3,
                    direction.field_1350 * KNOCKBACK_STRENGTH
                );
                living.field_6037 = true;
                
                affectedCount++;
                
                // Particles on hit
                spawnHitEffects(serverWorld, living);
            }
        }
        
        // Casting effects
        spawnCastingEffects(serverWorld, player);
        
        // Only the count is logged, not the per-target damage, which differs for each target.
        EnvironmentalSpells.LOGGER.debug("NetherSpell cast by {} - {} entities affected",
            player.method_5477().getString(), affectedCount);
        return true;
    }
    
    /**
     * All three bursts are centred at half of method_17682() above method_23318(); the second uses
     * speed 0 and the third sits 0.5 higher.
     */
    private void spawnHitEffects(class_3218 world, class_1309 target) {
        double x = target.method_23317();
        double y = target.method_23318() + target.method_17682() / 2;
        double z = target.method_23321();
        
        // Burst around the target
        world.method_14199(
            class_2398.field_11240,
            x, y, z,
            30,
            0.5, 0.5, 0.5,
            0.1
        );
        
        // Smaller burst without speed
        world.method_14199(
            class_2398.field_11239,
            x, y, z,
            10,
            0.3, 0.3, 0.3,
            0
        );
        
        // Slightly above the target
        world.method_14199(
            class_2398.field_11237,
            x, y + 0.5, z,
            8,
            0.4, 0.4, 0.4,
            0.02
        );
    }
    
    /**
     * Plays four sounds at player.method_24515(), the first taken through comp_349(), then draws
     * the rings, the pillar and the bursts around pos.
     */
    private void spawnCastingEffects(class_3218 world, class_1657 player) {
        class_243 pos = player.method_19538();
        
        // Sounds
        world.method_8396(
            null,
            player.method_24515(),
            class_3417.field_15152.comp_349(),
            class_3419.field_15248,
            1.5F,
            0.8F
        );
        
        world.method_8396(
            null,
            player.method_24515(),
            class_3417.field_14970,
            class_3419.field_15248,
            1.2F,
            0.6F
        );
        
        world.method_8396(
            null,
            player.method_24515(),
            class_3417.field_15013,
            class_3419.field_15248,
            1.5F,
            0.7F
        );
        
        world.method_8396(
            null,
            player.method_24515(),
            class_3417.field_15231,
            class_3419.field_15248,
            0.8F,
            0.5F
        );
        
        // Explosion rings from ground
        for (int ring = 1; ring <= 3; ring++) {
            // Ring radii are 8/3, 16/3 and 8, so the outer ring marks the edge of the hit area.
            double radius = EFFECT_RADIUS * (ring / 3.0);
            // Particle count grows with the ring so spacing stays equal: 20, 40 and 60 points,
            // each about 0.84 apart.
            int particles = 20 * ring;
            
            for (int i = 0; i < particles; i++) {
                // Divides the full 360 degrees evenly, for example 18 degrees between points on
                // the inner ring and 6 on the outer.
                double angle = Math.toRadians(i * (360.0 / particles));
                double x = pos.field_1352 + Math.cos(angle) * radius;
                double z = pos.field_1350 + Math.sin(angle) * radius;
                
                // Every ring point sits 0.2 above the player's second coordinate, with a taller
                // 0.2 spread on that axis.
                world.method_14199(
                    class_2398.field_11240,
                    x, pos.field_1351 + 0.2, z,
                    2,
                    0.1, 0.2, 0.1,
                    0.02
                );
            }
        }
        
        // Central explosion pillar
        for (int i = 0; i < 20; i++) {
            // 20 steps of 0.3 stack the pillar from the player's position up to 5.7 above it, with
            // 5 particles at each level.
            double height = i * 0.3;
            world.method_14199(
                class_2398.field_11240,
                pos.field_1352, pos.field_1351 + height, pos.field_1350,
                5,
                0.3, 0.1, 0.3,
                0.05
            );
        }
        
        // Wide spread above the player
        world.method_14199(
            class_2398.field_11239,
            pos.field_1352, pos.field_1351 + 2.0, pos.field_1350,
            30,
            EFFECT_RADIUS * 0.5, 1.0, EFFECT_RADIUS * 0.5,
            0
        );
        
        // Small central burst
        world.method_14199(
            class_2398.field_11236,
            pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
            5,
            0.5, 0.5, 0.5,
            0
        );
        
        // Spread near the ground
        world.method_14199(
            class_2398.field_11237,
            pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
            40,
            EFFECT_RADIUS * 0.4, 0.5, EFFECT_RADIUS * 0.4,
            0.05
        );
        
        // Spread around the player
        world.method_14199(
            class_2398.field_22246,
            pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
            20,
            EFFECT_RADIUS * 0.3, 0.5, EFFECT_RADIUS * 0.3,
            0.03
        );
        
        // Wide spread above the player
        world.method_14199(
            class_2398.field_22247,
            pos.field_1352, pos.field_1351 + 2.0, pos.field_1350,
            50,
            EFFECT_RADIUS * 0.5, 1.0, EFFECT_RADIUS * 0.5,
            0.02
        );
    }
}
