/*
 * Casts a freezing storm around the player. On the server side, cast gathers living class_1588
 * entities within EFFECT_RADIUS and gives each one damage, two class_1293 effects lasting
 * EFFECT_DURATION, FREEZE_TICKS through method_32317, and hit particles. spawnCastingEffects then
 * plays three sounds and layers a rim ring, a narrowing spiral and three wide bursts. The early
 * return on world.method_8608() and the class_3218 cast come in the same order as in the other
 * spells here.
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
 * Ice Spell - "Tormenta de Escarcha"
 * Releases a freezing storm that damages and disables enemies
 */
public class IceSpell implements Spell {
    
    private static final String ID = "ice";
    private static final String DISPLAY_NAME = "Tormenta de Escarcha";
    private static final int COOLDOWN_TICKS = 300; // 15 seconds
    private static final int COST = 1;
    /**
     * Sets the half-width of the search cube, the distance cut-off and the outer particle ring,
     * and the central spiral and the three bursts are sized at 0.3 to 0.5 of it.
     */
    private static final double EFFECT_RADIUS = 7.0;
    private static final float DAMAGE_AMOUNT = 3.0F; // 1.5 hearts
    /**
     * Both effects are built with this same duration, so slowness and mining fatigue start out
     * lasting equally long.
     */
    private static final int EFFECT_DURATION = 120; // 6 seconds
    private static final int SLOWNESS_LEVEL = 2; // Level 3
    private static final int MINING_FATIGUE_LEVEL = 1; // Level 2
    /**
     * Handed to method_32317 on each target after the two effects are added.
     */
    private static final int FREEZE_TICKS = 140; // Freezing level
    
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
        return "Desata una tormenta helada que congela a los enemigos";
    }
    
    @Override
    public int getColor() {
        return 0x87ceeb; // Sky blue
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
        
        // Only class_1588 instances for which method_5805() holds come back; with a radius of 7
        // the cube is 14 wide, and its corners lie up to about 12.1 from the player.
        List<class_1297> nearbyEntities = world.method_8333(player, searchBox, 
            entity -> entity instanceof class_1588 && entity.method_5805());
        
        int affectedCount = 0;
        for (class_1297 entity : nearbyEntities) {
            if (entity instanceof class_1309 living) {
                // Check distance
                double distance = entity.method_19538().method_1022(playerPos);
                // Trims the cube to a sphere: a mob 5 away on both the first and third axes is
                // about 7.07 away and gets no damage, effects or particles.
                if (distance > EFFECT_RADIUS) {
                    continue;
                }
                
                // Damage
                living.method_5643(serverWorld.method_48963().method_48836(), DAMAGE_AMOUNT);
                
                // Apply freezing effects
                living.method_6092(new class_1293(
                    class_1294.field_5909,
                    EFFECT_DURATION,
                    SLOWNESS_LEVEL,
                    false,
                    true,
                    true
                ));
                
                // Both class_1293 instances use identical duration and boolean flags; only the
                // effect type and level differ.
                living.method_6092(new class_1293(
                    class_1294.field_5901,
                    EFFECT_DURATION,
                    MINING_FATIGUE_LEVEL,
                    false,
                    true,
                    true
                ));
                
                // Set freeze ticks
                living.method_32317(FREEZE_TICKS);
                
                // Incremented after damage and effects, so it counts each target in range once and
                // feeds only the debug log.
                affectedCount++;
                
                // Particles on hit
                spawnHitEffects(serverWorld, living);
            }
        }
        
        // Casting effects
        spawnCastingEffects(serverWorld, player);
        
        // Logged after spawnCastingEffects, so a cast with no targets still logs a count of zero
        // after its sounds and particles.
        EnvironmentalSpells.LOGGER.debug("IceSpell cast by {} - {} entities affected",
            player.method_5477().getString(), affectedCount);
        return true;
    }
    
    /**
     * All three bursts are centred on the target at half of method_17682() above method_23318();
     * the last is raised a further 0.5 and has a flatter spread.
     */
    private void spawnHitEffects(class_3218 world, class_1309 target) {
        double x = target.method_23317();
        double y = target.method_23318() + target.method_17682() / 2;
        double z = target.method_23321();
        
        // Burst around the target
        world.method_14199(
            class_2398.field_28013,
            x, y, z,
            20,
            0.5, 0.5, 0.5,
            0.05
        );
        
        // Smaller burst
        world.method_14199(
            class_2398.field_11207,
            x, y, z,
            8,
            0.3, 0.3, 0.3,
            0.02
        );
        
        // Slightly above the target
        world.method_14199(
            class_2398.field_11204,
            x, y + 0.5, z,
            5,
            0.3, 0.2, 0.3,
            0.01
        );
    }
    
    /**
     * Plays three sounds at player.method_24515() with different float pairs, then layers
     * particles from the outside in: the rim ring, the central spiral, and three wide bursts
     * scaled from EFFECT_RADIUS.
     */
    private void spawnCastingEffects(class_3218 world, class_1657 player) {
        class_243 pos = player.method_19538();
        
        // Sounds
        world.method_8396(
            null,
            player.method_24515(),
            class_3417.field_15081,
            class_3419.field_15248,
            1.0F,
            1.5F
        );
        
        world.method_8396(
            null,
            player.method_24515(),
            class_3417.field_27853,
            class_3419.field_15248,
            1.2F,
            0.8F
        );
        
        world.method_8396(
            null,
            player.method_24515(),
            class_3417.field_27852,
            class_3419.field_15248,
            2.0F,
            0.6F
        );
        
        // Particles all around the edge of the radius (storming effect)
        for (int i = 0; i < 60; i++) {
            // 60 steps of 6 degrees make one full turn at radius 7, so ring points are about 0.73
            // apart.
            double angle = Math.toRadians(i * 6);
            double x = pos.field_1352 + Math.cos(angle) * EFFECT_RADIUS;
            double z = pos.field_1350 + Math.sin(angle) * EFFECT_RADIUS;
            
            world.method_14199(
                class_2398.field_28013,
                x, pos.field_1351 + 0.5, z,
                3,
                0.2, 0.3, 0.2,
                0.02
            );
        }
        
        // Central storm effect
        for (int i = 0; i < 30; i++) {
            // Each step turns 24 degrees, so the 30 steps sweep 720 degrees, two full turns.
            double angle = Math.toRadians(i * 24);
            // Height climbs 0.1 per step, from 0 up to 2.9 above the player's second coordinate.
            double height = i * 0.1;
            // Shrinks the spiral as it rises: 2.1 at height 0, 1.4 at height 1, and about 0.07 at
            // the top step of 2.9, so the points form a narrowing cone.
            double radius = EFFECT_RADIUS * 0.3 * (1 - height / 3.0);
            double x = pos.field_1352 + Math.cos(angle) * radius;
            double z = pos.field_1350 + Math.sin(angle) * radius;
            
            world.method_14199(
                class_2398.field_11207,
                x, pos.field_1351 + height, z,
                1,
                0.05, 0.05, 0.05,
                0.01
            );
        }
        
        // Wide spread around player
        world.method_14199(
            class_2398.field_28013,
            pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
            50,
            EFFECT_RADIUS * 0.5, 1.0, EFFECT_RADIUS * 0.5,
            0.05
        );
        
        // Blizzard effect
        world.method_14199(
            class_2398.field_11207,
            pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
            20,
            EFFECT_RADIUS * 0.4, 0.5, EFFECT_RADIUS * 0.4,
            0.03
        );
        
        // Low spread near the ground
        world.method_14199(
            class_2398.field_11204,
            pos.field_1352, pos.field_1351 + 0.2, pos.field_1350,
            15,
            EFFECT_RADIUS * 0.3, 0.2, EFFECT_RADIUS * 0.3,
            0.02
        );
    }
}
