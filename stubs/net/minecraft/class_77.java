// Stand-in for Minecraft's ItemEntry (class_77): a pool entry that gives an item.
package net.minecraft;

public class class_77 extends class_85 {
    public final class_1792 item;

    private class_77(class_1792 item, int weight) {
        super(weight);
        this.item = item;
    }

    public static class_85.class_86 method_411(class_1935 item) {
        return new class_85.class_86(weight -> new class_77(item.method_8389(), weight));
    }

    @Override
    public String toString() {
        return "item " + item;
    }
}
