// Stand-in for Minecraft's ComponentType (class_9331): the key of a stack component.
package net.minecraft;

public interface class_9331<T> {
}
