/*
 * Client-side entry point that only writes one log line when the loader starts the client
 * environment; the annotation restricts the class to the client.
 */
package com.prinolin.environmentalspells.client;

import com.prinolin.environmentalspells.EnvironmentalSpells;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class EnvironmentalSpellsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EnvironmentalSpells.LOGGER.info("Environmental Spells - Cliente inicializado");
    }
}
