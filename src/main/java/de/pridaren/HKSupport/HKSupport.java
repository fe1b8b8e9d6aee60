/*
 * Plugin entry point that, on enable, publishes itself in a static field, registers the quit
 * listener that clears open questions and binds the support and hksupport commands to their
 * executors.
 */
package de.pridaren.HKSupport;

import de.pridaren.HKSupport.Befehle.CommandHksupport;
import de.pridaren.HKSupport.Befehle.CommandSupport;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HKSupport extends JavaPlugin{
	
	public static HKSupport instance;
	
	 public void onEnable() {
		instance = this;
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new listener(), this);
		this.getCommand("support").setExecutor(new CommandSupport());
		this.getCommand("hksupport").setExecutor(new CommandHksupport());
		System.out.println("[HKSupport] Plugin by pluginautor.");
		System.out.println("[HKSupport] Offizielle Website des Entwicklers: pluginautor.example");
	 }
	 
	 public void onDisable() {
	 }

}
