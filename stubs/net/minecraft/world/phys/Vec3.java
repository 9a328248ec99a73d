// Stands in for Minecraft's position vector.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public double distanceToSqr(Vec3 vec) {
        double dx = x - vec.x, dy = y - vec.y, dz = z - vec.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
