// Stands in for Minecraft's cause of damage.
package net.minecraft.world.damagesource;

public class DamageSource {
}
