// Stands in for Bukkit's materials: the few that the example sessions use.
package org.bukkit;

public enum Material {
    AIR, CHEST, STONE;

    public boolean isAir() {
        return this == AIR;
    }
}
