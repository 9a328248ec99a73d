// Stands in for Bukkit's command.
package org.bukkit.command;

public abstract class Command {
}
