/*
 * Answers the hksupport command by sending the sender a framed title and then author, version and
 * website lines in chat colours, whatever arguments were given.
 */
package de.pridaren.HKSupport.Befehle;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandHksupport implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		sender.sendMessage(ChatColor.AQUA+"---------- " + ChatColor.GOLD + ChatColor.BOLD + "HKSupport" + ChatColor.AQUA + " ----------");
		sender.sendMessage(ChatColor.GOLD + "Plugin by: " + ChatColor.RED + "pluginautor" );
		sender.sendMessage(ChatColor.GOLD + "Version: " + ChatColor.AQUA + "1.1" );
		sender.sendMessage(ChatColor.GOLD + "Website: " + ChatColor.AQUA + "pluginautor.example" );
		// Returning true marks the command as handled, so Bukkit does not also send the usage text
		// from plugin.yml.
		return true;
	}

}
