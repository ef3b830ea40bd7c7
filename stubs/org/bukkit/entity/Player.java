// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	final String name;
	final boolean op;

	public Player(String name, boolean op) { this.name = name; this.op = op; }
	public String getName() { return name; }
	/**
	 * Ignores the node and returns the op flag.
	 */
	public boolean hasPermission(String node) { return op; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
