package com.prinolin.environmentalspells.spell;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * A spell is stored and looked up by getId(), so ids must be unique; a successful cast() starts
 * the book's cooldown and, outside creative mode, costs getCost() durability.
 */
public interface Spell {
    // Identificador único del hechizo
    String getId();

    // Nombre mostrado en el juego
    String getDisplayName();

    // Tiempo de recarga en ticks
    int getCooldownTicks();

    // Coste en durabilidad
    int getCost();

    // Lógica de casteo - retorna true si tuvo éxito
    boolean cast(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack);

    // Condiciones para activar (ej. bioma, salud mínima)
    default boolean canCast(class_1937 world, class_1657 player) {
        // The default places no condition, so a spell that doesn't override this can be cast
        // anywhere.
        return true;
    }

    // Descripción corta para el tooltip
    String getDescription();

    // Color opcional
    default int getColor() {
        // The default is white, 0xFFFFFF.
        return 0xFFFFFF;
    }
}
