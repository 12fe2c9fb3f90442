/*
 * Serves as the mod's common entry point: when the loader calls onInitialize, it runs each
 * registration step of the mod once, in a fixed order. Banner log lines wrap the steps, so a
 * startup log shows how far loading got.
 */
package com.prinolin.environmentalspells;

import com.prinolin.environmentalspells.block.ModBlocks;
import com.prinolin.environmentalspells.event.BlockBreakHandler;
import com.prinolin.environmentalspells.item.ModItems;
import com.prinolin.environmentalspells.loot.ModLootTableModifiers;
import com.prinolin.environmentalspells.spell.SpellRegistry;
import com.prinolin.environmentalspells.util.ModItemGroups;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnvironmentalSpells implements ModInitializer {
	/**
	 * Namespace for every identifier built in ModBlocks and ModItems, and also the logger name, so
	 * changing it changes the key of every registered entry.
	 */
	public static final String MOD_ID = "environmentalspells";
	/**
	 * Shared by the other classes for their own log lines.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("===========================================");
		LOGGER.info("  Environmental Spells está cargando...");
		LOGGER.info("  Autor: Nimbus Lunar");
		LOGGER.info("===========================================");

		// Inicializar hechizos
		SpellRegistry.registerSpells();
		// Each check-mark line is logged only after its call returns, so if a step throws, the
		// last missing check mark points to that step.
		LOGGER.info("✓ Hechizos registrados");

		// Inicializar bloques
		ModBlocks.registerBlocks();
		LOGGER.info("✓ Bloques registrados");

		// Inicializar items
		ModItems.registerItems();
		LOGGER.info("✓ Items registrados");

		// Inicializar grupos creativos
		ModItemGroups.registerItemGroups();
		LOGGER.info("✓ Grupos creativos registrados");

		// Inicializar eventos de bloques
		BlockBreakHandler.register();
		LOGGER.info("✓ Eventos de bloques registrados");

		// Inicializar modificadores de loot tables
		ModLootTableModifiers.register();
		LOGGER.info("✓ Modificadores de loot registrados");

		LOGGER.info("===========================================");
		LOGGER.info("  Environmental Spells cargado con éxito!");
		LOGGER.info("  ¡Busca el Abyssal Tome en Ancient Cities!");
		LOGGER.info("===========================================");
	}
}
