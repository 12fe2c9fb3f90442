/*
 * Listens for blocks broken by players and hands each break to BiomeDropHandler, according to
 * which of four block categories the broken state falls into. register() subscribes onBlockBreak
 * to the after-break event during initialization. Every break then runs the leaves check and the
 * three list predicates independently, in a fixed order.
 */
package com.prinolin.environmentalspells.event;

import com.prinolin.environmentalspells.EnvironmentalSpells;
import com.prinolin.environmentalspells.util.BiomeDropHandler;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Maneja eventos de ruptura de bloques para items mágicos
 * - Hojas
 * - Bloques del desierto
 * - Bloques de hielo
 * - Bloques del Nether
 */
public class BlockBreakHandler {

    /**
     * Registra el evento de ruptura de bloques
     */
    public static void register() {
        // The AFTER callback runs once the break has already happened, with the state the block
        // had before it.
        PlayerBlockBreakEvents.AFTER.register(BlockBreakHandler::onBlockBreak);
        EnvironmentalSpells.LOGGER.info("Eventos de ruptura de bloques registrados");
    }

    /**
     * Maneja la ruptura de un bloque
     */
private static void onBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
    if (world.method_8608()) {
        return; // Solo en servidor
    }

    // Verificar si es hojas
    if (state.method_26204() instanceof class_2397) {
        BiomeDropHandler.handleLeavesDrop(world, pos, player);
    }
    // Verificar si es bloque de desierto
    if (isDesertBlock(state)) {
        BiomeDropHandler.handleSandDrop(world, pos, state, player);
    }
    // Verificar si es bloque de hielo
    if (isIceBlock(state)) {
        BiomeDropHandler.handleIceDrop(world, pos, state, player);
    }
    // Verificar si es bloque del Nether
    if (isNetherBlock(state)) {
        BiomeDropHandler.handleNetherDrop(world, pos, state, player);
    }
}

    /**
     * Verifica si es un bloque típico del desierto
     */
    private static boolean isDesertBlock(class_2680 state) {
        // Chains method_27852 calls with short-circuit ||, stopping at the first of the 15 listed
        // entries that matches and returning false for anything else; a new block needs one more
        // clause here.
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

    /**
     * Verifica si es un bloque de hielo
     */
    private static boolean isIceBlock(class_2680 state) {
        // Uses the same exact-match pattern over 7 entries.
        return state.method_27852(class_2246.field_10295) ||
                state.method_27852(class_2246.field_10225) ||
                state.method_27852(class_2246.field_10384) ||
                state.method_27852(class_2246.field_10110) ||
                state.method_27852(class_2246.field_10491) ||
                state.method_27852(class_2246.field_10477) ||
                state.method_27852(class_2246.field_27879);
    }

    /**
     * Verifica si es un bloque típico del Nether
     */
    private static boolean isNetherBlock(class_2680 state) {
        // Uses the same exact-match pattern over 19 entries; the order of the list only affects
        // how soon evaluation stops, not the result.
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
}
