// Stand-in for Minecraft's Entity (class_1297): position, velocity, fire and frozen ticks kept on the entity.
package net.minecraft;

public class class_1297 {
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private int fireTicks;
    private int frozenTicks;
    /**
     * Every entity here is 1.8 blocks tall, whereas Minecraft takes an entity's height from its
     * type's dimensions.
     */
    private final float height = 1.8F;
    public boolean field_6037;

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public float method_17682() {
        return height;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    // El stand-in no retira entidades del mundo
    public boolean method_5805() {
        return true;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) Math.floor(seconds * 20.0F));
    }

    public int method_20802() {
        return fireTicks;
    }

    public void method_32317(int ticks) {
        frozenTicks = ticks;
    }

    public int method_32312() {
        return frozenTicks;
    }
}
