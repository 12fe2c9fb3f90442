// Stand-in for Minecraft's LeafEntry (class_85) and its Builder: a pool entry with a weight.
package net.minecraft;

import java.util.function.IntFunction;

public abstract class class_85 extends class_79 {
    public final int weight;

    protected class_85(int weight) {
        this.weight = weight;
    }

    public static class class_86 extends class_79.class_80 {
        private final IntFunction<class_85> factory;
        private int weight = 1;

        class_86(IntFunction<class_85> factory) {
            this.factory = factory;
        }

        public class_86 method_437(int weight) {
            this.weight = weight;
            return this;
        }

        @Override
        public class_79 method_419() {
            return factory.apply(weight);
        }
    }
}
