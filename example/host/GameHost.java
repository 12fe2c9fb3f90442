// The start: does the host's part for Environmental Spells once. It reads fabric.mod.json as Fabric Loader would,
// runs the entrypoints named there, then plays the game for each job with the stand-ins in stubs/ as the world.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinolin.environmentalspells.item.ModItems;
import com.prinolin.environmentalspells.item.custom.SpellBookItem;
import com.prinolin.environmentalspells.util.ModItemGroups;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.*;

public class GameHost {
    /**
     * Parsed language file shared by name() and fillTabs(). main loads it before running anything
     * that reads it.
     */
    private static JsonObject lang;

    public static void main(String[] args) throws Exception {
        // Both files come from the classpath root. read() throws if either file is absent or is
        // not a JSON object.
        JsonObject mod = read("/fabric.mod.json");
        lang = read("/assets/environmentalspells/lang/en_us.json");
        System.out.println("== Loading " + mod.get("name").getAsString() + " " + mod.get("version").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Every main entrypoint runs before any client one, and all of them run before the
        // scenarios below. Any listeners the initializers register are therefore in place when
        // those events fire. Each entry must be a plain class-name string, because getAsString
        // throws on a JSON object.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        castSpells();
        breakBlocks();
        buildLoot();
        fillTabs();
    }

    // A player right-clicks each book among hostile mobs 2.5, 5.5, 7.5 and 9.5 blocks away and a passive mob 2 away
    private static void castSpells() {
        // Each book gets its own world, player and mobs, so sounds, particles, cooldowns and
        // damage never carry over from one book to the next.
        for (class_1792 book : List.of(ModItems.FOREST_SPELL_BOOK, ModItems.DESERT_SPELL_BOOK, ModItems.ICE_SPELL_BOOK,
                ModItems.NETHER_SPELL_BOOK, ModItems.ABYSSAL_TOME)) {
            class_3218 world = new class_3218(biome("plains"));
            class_1657 player = new class_1657("Steve");
            world.method_8649(player);
            List<class_1309> mobs = new ArrayList<>();
            // The 2 marks the one passive mob. The other four distances build hostile mobs, lined
            // up along the x axis from the player at the origin.
            for (double distance : new double[] {2.5, 5.5, 7.5, 9.5, 2}) {
                // Health starts at 10 for the passive mob and 20 for hostile ones. The printout
                // below hard-codes the same two numbers as the before value, so change both
                // together.
                class_1309 mob = distance == 2 ? new class_1309(10) : new class_1588(20);
                mob.method_5814(distance, 0, 0);
                world.method_8649(mob);
                mobs.add(mob);
            }
            class_1799 stack = new class_1799(book);
            player.method_6122(class_1268.field_5808, stack);
            System.out.println("\n== " + name(book) + ": " + use(world, player, class_1268.field_5808));
            for (class_1309 mob : mobs) {
                boolean hostile = mob instanceof class_1588;
                System.out.printf("  %s at %.1f: health %.1f -> %.1f, fire %d, frozen %d, velocity %s, effects %s%n",
                        hostile ? "hostile" : "passive", mob.method_23317(), hostile ? 20F : 10F, mob.method_6032(),
                        mob.method_20802(), mob.method_32312(), mob.method_18798(), mob.method_6026());
            }
            // The cooldown map is keyed by item. Sounds and particles are totals for this world,
            // which so far has seen only the one cast above.
            System.out.printf("  book damage %d, cooldown %d ticks, %d sounds, %d particles%n", stack.method_7919(),
                    player.method_7357().ticks.get(book), world.sounds.size(), world.particles);
            // A second use on the same player and stack shows whether the cooldown blocks the cast
            // and whether the attempt still wears the book.
            System.out.println("  again while cooling down: " + use(world, player, class_1268.field_5808)
                    + ", book damage " + stack.method_7919());
            tooltip(stack);
        }
        // This world has no mobs, and the player is never added to it. The player's collected
        // messages show what the book reported.
        class_3218 world = new class_3218(biome("plains"));
        class_1657 player = new class_1657("Steve");
        class_1799 corrupt = new class_1799(ModItems.FOREST_SPELL_BOOK);
        SpellBookItem.setSpellType(corrupt, "void");
        player.method_6122(class_1268.field_5808, corrupt);
        System.out.println("\n== Book set to spell 'void': " + use(world, player, class_1268.field_5808)
                + ", message: " + player.messages.stream().map(class_2561::getString).toList());
        tooltip(corrupt);
    }

    private static String use(class_1937 world, class_1657 player, class_1268 hand) {
        // Takes the item from the stack in that hand and calls its use method. Only field_5814
        // prints as refused; every other result prints as cast.
        class_1269 result = player.method_5998(hand).method_7909().method_7836(world, player, hand).method_5467();
        return result == class_1269.field_5814 ? "refused" : "cast";
    }

    private static void tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        // Context and tooltip type are both passed as null, so the item's tooltip code must cope
        // with their absence.
        stack.method_7909().method_7851(stack, null, lines, null);
        System.out.println("  tooltip: " + lines.stream().map(class_2561::getString).collect(Collectors.joining(" | ")));
    }

    // Each block is broken 200 times in a matching biome and in another one
    private static void breakBlocks() {
        System.out.println("\n== Breaking blocks");
        // Each row holds a label, a block, a biome that matches it and a biome that does not.
        // Index i runs over columns 2 and 3.
        Object[][] cases = {{"oak leaves", class_2246.field_10503, "forest", "desert"},
                {"sand", class_2246.field_10102, "desert", "forest"},
                {"ice", class_2246.field_10295, "ice_spikes", "plains"},
                {"netherrack", class_2246.field_10515, "nether_wastes", "forest"}};
        for (Object[] c : cases) {
            for (int i = 2; i < 4; i++) {
                // A fresh world per biome keeps the drops of the two runs apart. The player is
                // never added, so the world's entities hold only what the break listeners spawn.
                class_3218 world = new class_3218(biome((String) c[i]));
                class_1657 player = new class_1657("Steve");
                for (int n = 0; n < 200; n++) {
                    // The 200 breaks sit at distinct x positions at height 64, with no block
                    // entity.
                    PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, new class_2338(n, 64, 0),
                            ((class_2248) c[1]).method_9564(), null);
                }
                // Every entity is cast to class_1542, so any other kind of entity a listener adds
                // throws ClassCastException here.
                List<class_1799> drops = world.entities.stream().map(e -> ((class_1542) e).method_6983()).toList();
                System.out.printf("  %s in %s: %d drops, %d items %s%n", c[0], c[i], drops.size(),
                        drops.stream().mapToInt(class_1799::method_7947).sum(),
                        drops.stream().map(s -> name(s.method_7909())).distinct().toList());
            }
        }
    }

    private static void buildLoot() {
        System.out.println("\n== Building loot tables");
        for (String path : List.of("chests/ancient_city", "chests/ancient_city_ice_box", "chests/simple_dungeon")) {
            class_5321<class_52> key = class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", path));
            class_52.class_53 builder = class_52.method_324();
            // Each table starts as an empty builder and reaches the listeners as a vanilla table,
            // with a null registry lookup.
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, null);
            // Each pool's rolls must be a class_44 and each entry a class_85, or the casts throw.
            System.out.println("  minecraft:" + path + ": " + builder.method_338().pools.stream()
                    .map(pool -> "pool of " + ((class_44) pool.rolls).value() + " roll: " + pool.entries.stream()
                            .map(entry -> entry + " (weight " + ((class_85) entry).weight + ")").toList())
                    .toList());
        }
    }

    private static void fillTabs() {
        System.out.println("\n== Creative tabs");
        class_1761 group = ModItemGroups.ENVIRONMENTAL_SPELLS_GROUP;
        // Fills the group's entries, with no display context, before the next line reads its
        // stacks.
        group.method_47306(null);
        // The group's display text serves as a key into en_us.json. If that text is not a key
        // there, lang.get gives null and getAsString throws.
        System.out.println("  " + lang.get(group.method_7737().getString()).getAsString() + " (icon "
                + name(group.method_7747().method_7909()) + "): " + names(group.method_47313()));
        for (String tab : List.of("ingredients", "tools_and_utilities", "building_blocks")) {
            // A new entries object per tab means each printed line shows only what that tab's
            // listeners added.
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(class_7924.field_44688,
                    class_2960.method_60655("minecraft", tab))).invoker().modifyEntries(entries);
            System.out.println("  minecraft:" + tab + " gets " + names(entries.stacks));
        }
    }

    private static List<String> names(List<class_1799> stacks) {
        return stacks.stream().map(s -> name(s.method_7909())).toList();
    }

    private static String name(class_1792 item) {
        // For example, id ns:path becomes .ns.path and is looked up as item.ns.path, then as
        // block.ns.path. If neither key exists, getAsString is called on null and throws.
        class_2960 id = class_7923.field_41178.method_10221(item);
        String key = "." + id.toString().replace(':', '.');
        JsonElement name = lang.has("item" + key) ? lang.get("item" + key) : lang.get("block" + key);
        return name.getAsString();
    }

    private static class_6880<class_1959> biome(String id) {
        // Only the minecraft: key tells the biomes apart; each holder wraps a new default biome.
        return new class_6880.class_6883<>(class_5321.method_29179(class_7924.field_41236,
                class_2960.method_60655("minecraft", id)), new class_1959());
    }

    private static Object create(JsonElement className) throws Exception {
        // The named class needs an accessible no-argument constructor. Reflection errors propagate
        // out of main.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) throws Exception {
        // A missing resource makes getResourceAsStream return null, and the reader constructor
        // then throws NullPointerException.
        try (InputStreamReader reader = new InputStreamReader(GameHost.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
