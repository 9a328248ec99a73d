// Stands in for Bukkit's player.
package org.bukkit.entity;

import java.util.UUID;

public interface Player extends HumanEntity {
    UUID getUniqueId();

    boolean isSneaking();
}
