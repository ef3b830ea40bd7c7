/*
 * Stops players from breaking bedrock, with each reaction switched on or off by a key in
 * config.yml. On enable the plugin registers itself as its own listener, so every block break
 * reaches onBlockBreak at highest priority. Config values are read again on each event, so a
 * reload through the command takes effect at once.
 */
package me.tallevik.nobedrockbreak;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class NoBedrockBreak extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// Without this registration onBlockBreak would never be called.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		System.out.print("[NoBedrockBreak] NoBedrockBreak 1.0 by Quillmaker enabled");
		
		File config = new File(getDataFolder(), "config.yml");
		// The default config is written only when the file is absent, so a server owner's edits
		// survive restarts.
		if(!config.exists()) {
			saveDefaultConfig();
			getConfig().options().copyDefaults(true);
		}
		
	}
	@Override
	public void onDisable() {
		System.out.print("[NoBedrockBreak] NoBedrockBreak 1.0 by Quillmaker disabled");
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		Block b = e.getBlock();
		
		if(b.getType() == Material.BEDROCK) {
			// players with the bypass permission are left alone
			if("true".equals(getConfig().getString("bypass-permission")) && p.hasPermission(getConfig().getString("permission"))) {
				
			} else {
				// Each flag counts as on only when it is the exact string "true"; a missing key
				// gives null, which compares false and leaves that action off.
				if("true".equals(getConfig().getString("cancel-event"))) {
					e.setCancelled(true);
				} 
				if("true".equals(getConfig().getString("send-message"))) {
					// The ampersand becomes the section sign used for colour codes, and %p becomes
					// the player's name, so "&cNo, %p" for Steve is sent as "§cNo, Steve".
					p.sendMessage(getConfig().getString("message").replaceAll("&", "§").replace("%p", p.getName()));
				}
				if("true".equals(getConfig().getString("execute-command"))) {
					// The command runs as the console sender, so the breaking player's own
					// permissions do not limit it.
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), getConfig().getString("command").replace("%p", p.getName()));
				}
				
			}
			
		}
	}
	public boolean onCommand(CommandSender s, Command cmd, String commandLabel, String[] args) {
		if (!cmd.getName().equalsIgnoreCase("nobedrockbreak") && !cmd.getName().equalsIgnoreCase("nbb")) {
	        // Returning false lets Bukkit treat the command as unhandled.
	        return false;
	    }else{
	        if (args.length == 0){
	            // The same reload permission also guards this info screen.
	            if(!s.hasPermission("nobedrockbreak.reload")){
	                 s.sendMessage("§cYou don't have the required permission for this command§4!");
	                return true;
	            }else{
	                s.sendMessage("§aNoBedrockBreak §21.0 §aby §2Quillmaker");
	                s.sendMessage("§7/§enobedrockbreak §breload §7- §eReloads the §6config.yml");
	                return true;
	            }
	        }else{
	            if(args.length > 0){
	                if(args[0].equalsIgnoreCase("reload")){
	                    if(!s.hasPermission("nobedrockbreak.reload")){
	                        s.sendMessage("§cYou don't have the required permission for this command§4!");
	                        return true;
	                    }else{
	                        reloadConfig();
	                        s.sendMessage("§aNoBedrockBreak §21.0 §areloaded");
	                        return true;
	                    }
	                }else{
	                    s.sendMessage("§cInvalid argument, §euse §7/§enobedrockbreak");
	                    return true;
	                }
	            }
	        }
	    }
	    return false;
	}
}
