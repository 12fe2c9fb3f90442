package com.prinolin.environmentalspells.mixin;

import net.minecraft.class_52;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin sobre el constructor de loot tables.
 * La inyección no hace nada; el Abyssal Tome se añade en ModLootTableModifiers.
 */
@Mixin(class_52.class_53.class)
public class AncientCityLootMixin {

    private static final String ANCIENT_CITY_CHEST = "minecraft:chests/ancient_city";
    private static final String ANCIENT_CITY_ICE_BOX = "minecraft:chests/ancient_city_ice_box";

    /**
     * Runs at the start of the build for every loot table, not only Ancient City ones, and the
     * empty body leaves the result unchanged.
     */
    @Inject(method = "build", at = @At("HEAD"))
    private void injectAbyssalTome(CallbackInfoReturnable<class_52> cir) {
    }
}
