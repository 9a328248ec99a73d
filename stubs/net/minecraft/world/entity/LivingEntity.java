// Stands in for Minecraft's living entity: its id (from its name, as on an offline server), name,
// place and sleep.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity {
    private final Component name;
    private final UUID uuid;
    private Vec3 position;
    private boolean sleeping;

    protected LivingEntity(String name) {
        this.name = Component.literal(name);
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes());
    }

    public UUID getUUID() {
        return uuid;
    }

    public Component getName() {
        return name;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()),
                (int) Math.floor(position.z()));
    }

    public boolean isSleeping() {
        return sleeping;
    }

    /**
     * Minecraft moves the entity onto the bed and records bedPos; this stub ignores bedPos and
     * only sets the flag.
     */
    public void startSleeping(BlockPos bedPos) {
        sleeping = true;
    }

    public void stopSleeping() {
        sleeping = false;
    }
}
