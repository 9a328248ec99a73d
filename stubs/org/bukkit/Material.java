// Stands in for Bukkit's materials: the few that the example sessions use.
package org.bukkit;

public enum Material {
    AIR, CHEST, DIAMOND_SWORD, STONE;

    public boolean isAir() {
        return this == AIR;
    }
}
