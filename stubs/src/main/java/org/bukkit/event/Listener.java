// Stand-in for the Bukkit API of a Minecraft server: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
