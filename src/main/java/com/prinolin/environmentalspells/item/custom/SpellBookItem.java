/*
 * Casts the spell named in the stack's custom data when the item is used. The use handler gets the
 * spell ID from getSpellType and looks it up in SpellRegistry. It refuses the use if the item is
 * cooling down or the spell's canCast fails; otherwise it calls cast, and on success it starts the
 * item cooldown and takes durability. getSpellType falls back to the constructor's ID and writes
 * it into the stack, so the first read, whether by a use or by the tooltip, adds the key.
 */
package com.prinolin.environmentalspells.item.custom;

import com.prinolin.environmentalspells.EnvironmentalSpells;
import com.prinolin.environmentalspells.spell.Spell;
import com.prinolin.environmentalspells.spell.SpellRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class SpellBookItem extends class_1792 {

    /**
     * Key under which the spell ID is kept in the stack's custom-data NBT; getSpellType reads it
     * and setSpellType writes it.
     */
    public static final String SPELL_TYPE_KEY = "spell_type";
    /**
     * Spell ID used when a stack has no key yet; it is also written into that stack on that first
     * read.
     */
    private final String defaultSpellType;

    public SpellBookItem(class_1792.class_1793 settings, String spellType) {
        super(settings);
        this.defaultSpellType = spellType;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        String spellType = getSpellType(stack);

        Optional<Spell> spellOptional = SpellRegistry.getSpell(spellType);

        // An ID with no registered spell fails the use with no cooldown and no durability cost;
        // the warning is logged on whichever side runs this, but the chat message is sent only
        // from the server.
        if (spellOptional.isEmpty()) {
            EnvironmentalSpells.LOGGER.warn("Hechizo no encontrado: " + spellType);
            if (!world.method_8608()) {
                player.method_7353(class_2561.method_43470("§c¡Hechizo corrupto! Tipo: " + spellType), true);
            }
            return class_1271.method_22431(stack);
        }

        Spell spell = spellOptional.get();

        if (player.method_7357().method_7904(this)) {
            // Unlike the other two refusals, this message is shown from the client side.
            if (world.method_8608()) {
                player.method_7353(class_2561.method_43470("§c¡El libro aún está recargándose!"), true);
            }
            return class_1271.method_22431(stack);
        }

        if (!spell.canCast(world, player)) {
            if (!world.method_8608()) {
                player.method_7353(class_2561.method_43470("§cNo puedes usar este hechizo ahora"), true);
            }
            return class_1271.method_22431(stack);
        }

        // cast runs on both sides; the spells shown here do their work on the server and return
        // true on the client, so the cooldown below is set on both.
        boolean success = spell.cast(world, player, hand, stack);

        if (success) {
            // The cooldown is kept per item, so every stack of this same item is blocked for
            // getCooldownTicks ticks.
            player.method_7357().method_7906(this, spell.getCooldownTicks());

            // Durability is taken only on the server and never in creative mode; the hand picks
            // which equipment slot the damage is reported for.
            if (!world.method_8608() && !player.method_7337()) {
                // Consumir durabilidad según el coste del hechizo
                stack.method_7970(spell.getCost(), player,
                        hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
            }

            return class_1271.method_29237(stack, world.method_8608());
        }

        // A cast that returns false starts no cooldown and costs no durability.
        return class_1271.method_22431(stack);
    }

    /**
     * Returns the stored ID if the key is present; otherwise it stores and returns
     * defaultSpellType, so this getter can change the stack.
     */
    public String getSpellType(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);

        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            if (nbt.method_10545(SPELL_TYPE_KEY)) {
                return nbt.method_10558(SPELL_TYPE_KEY);
            }
        }

        setSpellType(stack, this.defaultSpellType);
        return this.defaultSpellType;
    }

    public static void setSpellType(class_1799 stack, String spellType) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        // Existing custom data is copied so other keys survive, and any existing spell_type value
        // is overwritten.
        class_2487 nbt = nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
        nbt.method_10582(SPELL_TYPE_KEY, spellType);
        // The edited NBT only takes effect once it is wrapped in a new component and set back on
        // the stack.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        String spellType = getSpellType(stack);
        Optional<Spell> spellOptional = SpellRegistry.getSpell(spellType);

        if (spellOptional.isPresent()) {
            Spell spell = spellOptional.get();
            tooltip.add(class_2561.method_43470("✦ " + spell.getDisplayName())
                    .method_27692(class_124.field_1060));
            tooltip.add(class_2561.method_43470("  " + spell.getDescription())
                    .method_27692(class_124.field_1080));
            // Integer division truncates: 160 ticks shows 8s, and 30 ticks would show 1s.
            int seconds = spell.getCooldownTicks() / 20;
            tooltip.add(class_2561.method_43470("  ⏱ Cooldown: " + seconds + "s")
                    .method_27692(class_124.field_1063));
            tooltip.add(class_2561.method_43470("  ⚡ Coste: " + spell.getCost() + " durabilidad")
                    .method_27692(class_124.field_1063));
        } else {
            tooltip.add(class_2561.method_43470("§c⚠ Hechizo corrupto"));
        }

        // Blank line between the spell details and the usage hint.
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("Click derecho para usar")
                .method_27695(class_124.field_1064, class_124.field_1056));

        super.method_7851(stack, context, tooltip, type);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Spell books always show the enchantment glint.
        return true;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // No ingredient is accepted as repair material for a spell book.
        return false;
    }
}
