/*
 * Sets up the game state the tests share. Loading the class reads fabric.mod.json and the English
 * language file, then runs the mod's main entrypoint once per JVM, so start() only has to trigger
 * class loading. The helpers build a world in a biome given by id, spawn mobs and a player holding
 * a stack in a chosen hand, and make that player use the held item, returning just the class_1269
 * result.
 */
package com.prinolin.environmentalspells;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/** Plays the game's part for the tests: starts the mod once from fabric.mod.json and builds worlds. */
final class Game {
    /**
     * MOD must be assigned before the static block below reads it, and Java runs static
     * initializers in textual order.
     */
    static final JsonObject MOD = read("/fabric.mod.json");
    static final JsonObject LANG = read("/assets/environmentalspells/lang/en_us.json");

    static {
        try {
            // The class name is the first entry of the main entrypoint list.
            String main = MOD.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
            ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
        } catch (ReflectiveOperationException e) {
            // A failure here aborts class initialization, so every test that touches Game fails
            // rather than running without the mod.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Has no body: calling it forces Game's static initialization, and with it the mod's start,
     * once per class loader.
     */
    static void start() {
    }

    static class_6880<class_1959> biome(String id) {
        // Each call wraps a new empty class_1959 under the key minecraft:<id>, so only the id
        // tells biomes apart, e.g. "plains" for world().
        return new class_6880.class_6883<>(class_5321.method_29179(class_7924.field_41236,
                class_2960.method_60655("minecraft", id)), new class_1959());
    }

    static <T extends class_1309> T spawn(class_1937 world, T mob, double x, double z) {
        // Mobs always stand at y 0, and the player from player() is at the origin, so when z is 0
        // a mob's x is its distance from the player.
        mob.method_5814(x, 0, z);
        world.method_8649(mob);
        return mob;
    }

    static class_1588 hostile(class_1937 world, double x, double z) {
        // Hostile mobs start with 40 health, so the tests read damage as 40 minus the remaining
        // health.
        return spawn(world, new class_1588(40), x, z);
    }

    static class_1657 player(class_1937 world, class_1799 book, class_1268 hand) {
        class_1657 player = spawn(world, new class_1657("Steve"), 0, 0);
        player.method_6122(hand, book);
        return player;
    }

    static class_1269 use(class_1937 world, class_1657 player, class_1268 hand) {
        // Asks the held stack's item to handle the use and keeps only the class_1269 result,
        // dropping the stack value.
        return player.method_5998(hand).method_7909().method_7836(world, player, hand).method_5467();
    }

    static class_3218 world() {
        return new class_3218(biome("plains"));
    }

    static JsonObject read(String resource) {
        // A missing resource gives a null stream, which makes the reader constructor throw; the
        // catch rethrows it with the resource path as its message.
        try (InputStreamReader reader = new InputStreamReader(Game.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(resource, e);
        }
    }
}
