package com.prinolin.environmentalspells.spell;

import com.prinolin.environmentalspells.EnvironmentalSpells;
import com.prinolin.environmentalspells.spell.spells.AbyssSpell;
import com.prinolin.environmentalspells.spell.spells.DesertSpell;
import com.prinolin.environmentalspells.spell.spells.ForestSpell;
import com.prinolin.environmentalspells.spell.spells.IceSpell;
import com.prinolin.environmentalspells.spell.spells.NetherSpell;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * A plain static HashMap with no locking, so registration should happen once, during startup.
 */
public class SpellRegistry {
    // Mapa de hechizos registrados (ID -> Spell)
    private static final Map<String, Spell> SPELLS = new HashMap<>();

    // Instancias de hechizos (para acceso singleton opcional)
    public static final Spell FOREST_SPELL = new ForestSpell();
    /**
     * These instances exist from class load, but getSpell only finds them after registerSpells has
     * run.
     */
    public static final Spell DESERT_SPELL = new DesertSpell();
    public static final Spell ICE_SPELL = new IceSpell();
    public static final Spell NETHER_SPELL = new NetherSpell();
    public static final Spell ABYSS_SPELL = new AbyssSpell();

    // Método para registrar un hechizo
    public static void register(Spell spell) {
        // The first spell registered under an id wins; a later one with the same id is dropped
        // with a warning.
        if (SPELLS.containsKey(spell.getId())) {
            EnvironmentalSpells.LOGGER.warn("¡Hechizo duplicado! ID: " + spell.getId());
            return;
        }
        SPELLS.put(spell.getId(), spell);
        EnvironmentalSpells.LOGGER.info("Hechizo registrado: " + spell.getId());
    }

    // Obtener un hechizo por ID
    public static Optional<Spell> getSpell(String id) {
        // An unknown id or null gives an empty Optional, never an exception.
        return Optional.ofNullable(SPELLS.get(id));
    }

    // Comprobar si existe un hechizo con ese ID
    public static boolean exists(String id) {
        return SPELLS.containsKey(id);
    }

    // Obtener todos los hechizos
    public static Map<String, Spell> getAllSpells() {
        // Changes to the returned map don't reach the registry, though the Spell objects in it are
        // shared.
        return new HashMap<>(SPELLS); // Copia defensiva
    }

    // Método para registrar todos los hechizos del mod
    public static void registerSpells() {
        // A second call logs five duplicate warnings and leaves the count at 5.
        EnvironmentalSpells.LOGGER.info("Registrando hechizos para environmentalspells");

        // Registrar cada hechizo
        register(FOREST_SPELL);
        register(DESERT_SPELL);
        register(ICE_SPELL);
        register(NETHER_SPELL);
        register(ABYSS_SPELL);

        EnvironmentalSpells.LOGGER.info("Total de hechizos registrados: " + SPELLS.size());
    }
}
