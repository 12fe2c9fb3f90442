// Stand-in for Minecraft's Text (class_2561): literal and translatable text.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    // Sin idioma cargado, el texto traducible muestra su clave, como en el juego
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    String getString();
}
