// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static Player console = new Player("CONSOLE", true);
	static JavaPlugin plugin;
	static Listener listener;

	public static Bukkit getServer() { return new Bukkit(); }
	public Bukkit getPluginManager() { return this; }
	/**
	 * Keeps only the last listener and ignores the plugin, unlike Bukkit, which registers every
	 * listener per plugin.
	 */
	public void registerEvents(Listener l, JavaPlugin p) { listener = l; }
	public static CommandSender getConsoleSender() { return console; }

	public static void dispatchCommand(CommandSender sender, String line) {
		System.out.println(sender.getName() + " issued server command: /" + line);
		String[] w = line.split(" ");
		plugin.onCommand(sender, () -> w[0], w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	/**
	 * Harness with no Bukkit counterpart: a name placed after args[0] becomes an op, and every
	 * other name is a non-op.
	 */
	public static void main(String[] args) throws Exception {
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName(yml.getString("main")).newInstance();
		plugin.dataFolder = new File(args[0], yml.getString("name"));
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] w = in.nextLine().split(" ", 2);
			Player p = w[0].equals("console") ? console : new Player(w[0], Arrays.asList(args).indexOf(w[0]) > 0);
			if (w[1].startsWith("break ")) {
				BlockBreakEvent e = new BlockBreakEvent(() -> Material.valueOf(w[1].substring(6)), p);
				for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) m.invoke(listener, e);
				System.out.println(e.isCancelled() ? "break cancelled" : "block broken");
			} else dispatchCommand(p, w[1]);
		}
		plugin.onDisable();
	}
}
