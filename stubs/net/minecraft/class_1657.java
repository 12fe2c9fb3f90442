// Stand-in for Minecraft's PlayerEntity (class_1657): a named player with cooldowns, messages and a game mode.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final String name;
    private final class_1796 itemCooldownManager = new class_1796();
    public final List<class_2561> messages = new ArrayList<>();
    public boolean creative;

    public class_1657(String name) {
        super(20.0F);
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    /**
     * Only records the message, ignoring overlay; Minecraft keeps no such list.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public boolean method_7337() {
        return creative;
    }
}
