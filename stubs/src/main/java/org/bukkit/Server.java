// Stand-in for a Minecraft server running Bukkit: it loads the plug-in from its plugin.yml and reads console lines
// "join <Name> [permission ...]", "quit <Name>" and "<Name> /<command> [args ...]" until input ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;){
			server.run(line);
		}
	}

	@SuppressWarnings("unchecked")
	public void load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		for(String name : ((Map<String, Object>) yml.get("commands")).keySet()){
			commands.put(name, new PluginCommand());
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	public void run(String line) throws Exception {
		String[] words = line.trim().split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		if(words[0].equals("join") && !rest.isEmpty()){
			List<String> join = Arrays.asList(rest.split(" "));
			players.put(join.get(0), new Player(join.get(0), join.subList(1, join.size())));
		}else if(words[0].equals("quit") && players.containsKey(rest)){
			pluginManager.callEvent(new PlayerQuitEvent(players.get(rest)));
			players.remove(rest);
		}else if(players.containsKey(words[0]) && rest.startsWith("/")){
			if(!dispatchCommand(players.get(words[0]), rest.substring(1))){
				System.out.println("Unbekannter Befehl: " + rest);
			}
		}else{
			System.out.println("Unbekannte Eingabe: " + line);
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0]);
		if(command == null){
			return false;
		}
		// The executor's result is returned as is, so a false makes run print "Unbekannter
		// Befehl"; Bukkit instead sends the command's usage text and still reports a known command
		// as dispatched.
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}
}
