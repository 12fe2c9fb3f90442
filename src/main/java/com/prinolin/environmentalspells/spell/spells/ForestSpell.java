/*
 * Casts a root burst around the player. On the server side, cast gathers living class_1588
 * entities within PUSH_RADIUS, damages each one, pushes it away from the player and adds hit
 * particles. It then plays sounds and draws a ground ring through spawnCastingEffects. The getters
 * only hand back fixed values. When world.method_8608() is true, cast returns true with no effect,
 * and the cast to class_3218 further down relies on that early return.
 */
package com.prinolin.environmentalspells.spell.spells;

import com.prinolin.environmentalspells.EnvironmentalSpells;
import com.prinolin.environmentalspells.spell.Spell;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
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
 * Forest Spell - "Ráfaga de Raíces"
 * Invokes roots that push back and slightly damage nearby enemies
 */
public class ForestSpell implements Spell {
    
    private static final String ID = "forest";
    private static final String DISPLAY_NAME = "Ráfaga de Raíces";
    private static final int COOLDOWN_TICKS = 200; // 10 seconds
    private static final int COST = 1;
    /**
     * Used as the half-width of the search box, the exact distance cut-off and the radius of the
     * particle ring, so the ring on the ground marks the edge of the hit area.
     */
    private static final double PUSH_RADIUS = 5.0;
    /**
     * Scales only the first and third components of the push; the second is replaced by PUSH_UP,
     * so every target gets the same lift wherever it stands.
     */
    private static final double PUSH_STRENGTH = 1.5;
    private static final double PUSH_UP = 0.3; // Lift effect
    private static final float DAMAGE_AMOUNT = 4.0F; // 2 hearts
    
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
        return "Invoca raíces que empujan y dañan enemigos cercanos";
    }
    
    @Override
    public int getColor() {
        return 0x228b22; // Forest green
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
            playerPos.field_1352 - PUSH_RADIUS, playerPos.field_1351 - PUSH_RADIUS, playerPos.field_1350 - PUSH_RADIUS,
            playerPos.field_1352 + PUSH_RADIUS, playerPos.field_1351 + PUSH_RADIUS, playerPos.field_1350 + PUSH_RADIUS
        );
        
        // Only class_1588 instances for which method_5805() holds come back, and the cube still
        // reaches farther than PUSH_RADIUS at its corners.
        List<class_1297> nearbyEntities = world.method_8333(player, searchBox, 
            entity -> entity instanceof class_1588 && entity.method_5805());
        
        int affectedCount = 0;
        for (class_1297 entity : nearbyEntities) {
            if (entity instanceof class_1309 living) {
                // Check distance
                double distance = entity.method_19538().method_1022(playerPos);
                // Trims the cube to a sphere: a mob 4 blocks off on both the first and third axes
                // lies about 5.66 away and is skipped, although it is inside the box.
                if (distance > PUSH_RADIUS) {
                    continue;
                }
                
                // Damage
                class_1282 damageSource = serverWorld.method_48963().method_48831();
                living.method_5643(damageSource, DAMAGE_AMOUNT);
                
                // Push back
                class_243 direction = entity.method_19538().method_1020(playerPos).method_1029();
                // The offset from player to target passes through method_1029 before scaling, and
                // its second component is dropped in favour of PUSH_UP.
                living.method_18800(
                    direction.field_1352 * PUSH_STRENGTH,
                    PUSH_UP,
                    direction.field_1350 * PUSH_STRENGTH
                );
                living.field_6037 = true;
                
                // Counts only targets that passed the distance check; the count is used just for
                // the debug log and may stay zero.
                affectedCount++;
                
                // Particles on hit
                spawnHitEffects(serverWorld, living);
            }
        }
        
        // Casting effects
        spawnCastingEffects(serverWorld, player);
        
        EnvironmentalSpells.LOGGER.debug("ForestSpell cast by {} - {} entities affected, {} damage each",
            player.method_5477().getString(), affectedCount, DAMAGE_AMOUNT);
        return true;
    }
    
    /**
     * Both bursts are placed at half of method_17682() above method_23318(); the second has fewer
     * particles and a tighter spread.
     */
    private void spawnHitEffects(class_3218 world, class_1309 target) {
        world.method_14199(
            class_2398.field_11211,
            target.method_23317(), target.method_23318() + target.method_17682() / 2, target.method_23321(),
            8,
            0.3, 0.3, 0.3,
            0.1
        );
        
        world.method_14199(
            class_2398.field_11205,
            target.method_23317(), target.method_23318() + target.method_17682() / 2, target.method_23321(),
            5,
            0.2, 0.2, 0.2,
            0.2
        );
    }
    
    /**
     * Plays three sounds at player.method_24515() with different float pairs, then draws the root
     * ring, then one central burst spread 2.5 across but only 0.2 on the second axis.
     */
    private void spawnCastingEffects(class_3218 world, class_1657 player) {
        class_243 pos = player.method_19538();
        
        // Sounds
        world.method_8396(
            null,
            player.method_24515(),
            class_3417.field_15037,
            class_3419.field_15248,
            1.0F,
            0.8F
        );
        
        world.method_8396(
            null,
            player.method_24515(),
            class_3417.field_14858,
            class_3419.field_15248,
            0.5F,
            1.5F
        );
        
        world.method_8396(
            null,
            player.method_24515(),
            class_3417.field_14706,
            class_3419.field_15248,
            0.7F,
            1.2F
        );
        
        // Ring of roots from ground
        for (int i = 0; i < 36; i++) {
            // 36 steps of 10 degrees cover 0 to 350 degrees, one full turn, so the ring closes
            // with evenly spaced points.
            double angle = Math.toRadians(i * 10);
            double x = pos.field_1352 + Math.cos(angle) * PUSH_RADIUS;
            double z = pos.field_1350 + Math.sin(angle) * PUSH_RADIUS;
            
            world.method_14199(
                class_2398.field_17741,
                x, pos.field_1351 + 0.1, z,
                3,
                0.1, 0.1, 0.1,
                0.02
            );
        }
        
        // Center explosion of roots
        world.method_14199(
            class_2398.field_11211,
            pos.field_1352, pos.field_1351, pos.field_1350,
            30,
            2.5, 0.2, 2.5,
            0.1
        );
    }
}
