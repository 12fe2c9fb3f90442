// Stand-in for Minecraft's ServerWorld (class_3218): the server side of a world; counts the particles spawned.
package net.minecraft;

public class class_3218 extends class_1937 {
    public int particles;

    public class_3218(class_6880<class_1959> biome) {
        super(false, biome);
    }

    // Devuelve a cuántos jugadores se enviarían las partículas
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                  double deltaX, double deltaY, double deltaZ, double speed) {
        particles += count;
        return (int) entities.stream().filter(class_1657.class::isInstance).count();
    }
}
