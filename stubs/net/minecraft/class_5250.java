// Stand-in for Minecraft's MutableText (class_5250): text; the formatting is not kept.
package net.minecraft;

public final class class_5250 implements class_2561 {
    private final String content;

    class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_27692(class_124 format) {
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        return this;
    }

    @Override
    public String getString() {
        return content;
    }
}
