// Stand-in for the Bukkit API, not the real one: a player of the stand-in server, who prints what
// they are sent as "Name <- text".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;

	public Player(String name, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println(name + " <- " + message);
	}

	public void sendRawMessage(String message) {
		sendMessage(message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}
