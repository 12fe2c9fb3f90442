// Stand-in for Minecraft's AbstractBlock (class_4970) and its Settings; nothing reads the settings back.
package net.minecraft;

import java.util.function.ToIntFunction;

/**
 * Settings calls drop their arguments; the game's settings store hardness, sound, luminance and
 * more.
 */
public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            return this;
        }

        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_9628(float slipperiness) {
            return this;
        }

        public class_2251 method_22488() {
            return this;
        }
    }
}
