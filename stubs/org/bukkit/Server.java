// Stands in for a Minecraft server, not the real one: it loads the one plug-in named by plugin.yml,
// with the online players given as arguments ("Name" or "Name:perm1,perm2"), and runs the lines
// "Name /command args..." read from standard input as commands those players typed; the name
// CONSOLE stands for the server console, which is no player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private Map<String, Object> commands;
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("CONSOLE <- " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	public Server(PrintStream out, String... players) {
		this.out = out;
		for (String entry : players) {
			String[] parts = entry.split(":", 2);
			HashSet<String> permissions = new HashSet<>();
			if (parts.length == 2) {
				permissions.addAll(Arrays.asList(parts[1].split(",")));
			}
			this.players.put(parts[0], new Player(parts[0], permissions, out));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"), args);
		server.load(new File("."));
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	@SuppressWarnings("unchecked")
	public void load(File folder) throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" ");
			CommandSender sender = words[0].equals("CONSOLE") ? console : players.get(words[0]);
			if (sender == null || words.length < 2 || !words[1].startsWith("/")
					|| !commands.containsKey(words[1].substring(1))) {
				out.println("Unknown player or command: " + line);
				continue;
			}
			String label = words[1].substring(1);
			// Each call gets a new empty Command, where Bukkit passes the command registered for
			// that label.
			plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Returns Collection<Player>, where Bukkit's Server interface declares Collection<? extends
	 * Player>.
	 */
	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}
}
