// Stand-in for the Bukkit API of a Minecraft server: a command.
package org.bukkit.command;

public abstract class Command {
}
