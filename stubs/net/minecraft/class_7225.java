// Stand-in for Minecraft's RegistryWrapper (class_7225); its WrapperLookup is handed to loot events.
package net.minecraft;

public interface class_7225<T> {
    interface class_7874 {
    }
}
