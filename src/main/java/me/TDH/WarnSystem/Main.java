/*
 * Handles a warn command for a Bukkit server. On enable it registers the plugin as its own
 * listener and seeds four colored chat texts into the config, which it then saves to disk. On each
 * command it reads those texts back by the same keys and fills the %WARNEDPLAYER%, %SENDER% and
 * %REASON% placeholders with String.replace. It sends a confirmation to the sender and a staff
 * notice to every online player holding the receive permission. The chosen reply depends only on
 * the number of arguments.
 */
package me.TDH.WarnSystem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Implementing Listener lets onEnable register this same instance with the plugin manager; the
 * instance therefore acts as both the listener and the plugin that owns it.
 */
public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this	, this);
		// addDefault only records a fallback, so a value already in config.yml wins when it is
		// read. The prefix has no trailing space, so whatever message follows is joined directly
		// to it.
		getConfig().addDefault("Prefix", ChatColor.GREEN.toString() + ChatColor.BOLD.toString() + "StoneRealm" + ChatColor.RED.toString() + ChatColor.BOLD.toString() + ">>" );
		getConfig().addDefault("InvalidCommandMessage", ChatColor.RED.toString() + "Usage: " + ChatColor.YELLOW.toString() + "/warn <Player> <Reason>" );
		// The %WARNEDPLAYER% token is replaced with args[0] when the command runs, for example
		// "Steve" for "/warn Steve spam".
		getConfig().addDefault("ValidCommandMessage", ChatColor.RED.toString() + "Your warning to " + ChatColor.YELLOW.toString() + "%WARNEDPLAYER%" + ChatColor.RED.toString() + " has been send!");
		// Three tokens get filled in here: %SENDER% takes the sender's name, %WARNEDPLAYER% takes
		// args[0] and %REASON% takes the joined reason words.
		getConfig().addDefault("StaffMessage", ChatColor.WHITE.toString() + "The player " + ChatColor.YELLOW.toString() + "%SENDER%" + ChatColor.WHITE.toString() + " has warned " + ChatColor.YELLOW.toString() + "%WARNEDPLAYER%" + ChatColor.WHITE.toString() + " for the reason: " + ChatColor.RED.toString() + "%REASON%");
		
		//These translate only the key names and the results are not used
		String Prefix = "Prefix";
		ChatColor.translateAlternateColorCodes('&', Prefix);

		String InvalidCommandMessage = "InvalidCommandMessage";
		ChatColor.translateAlternateColorCodes('&', InvalidCommandMessage);
		
		String ValidCommandMessage = "ValidCommandMessage";
		ChatColor.translateAlternateColorCodes('&', ValidCommandMessage);
		
		String StaffMessage = "StaffMessage";
		ChatColor.translateAlternateColorCodes('&', StaffMessage);
		
		// copyDefaults(true) merges the defaults into the live config, so saveConfig writes any
		// missing keys into config.yml and keeps the values already there.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	@Override
public boolean onCommand(CommandSender player, Command command,
		String alias, String[] args) {
		// The match is made against the alias the user typed, not the command's registered name.
		// Any other alias skips every branch and returns true with no output.
		if(alias.equalsIgnoreCase("warn")) {
		// With no arguments there is neither a target nor a reason, so only the prefixed usage
		// text is sent back.
		if(args.length == 0) {
			String InvalidCommandMessage = (getConfig().getString("Prefix") +
						getConfig().getString("InvalidCommandMessage"));
			player.sendMessage(InvalidCommandMessage);
		}
		// A single argument names a target but gives no reason, so it gets the same usage text as
		// an empty command.
		if(args.length == 1) {
			String InvalidCommandMessage = (getConfig().getString("Prefix") +
					getConfig().getString("InvalidCommandMessage"));
		player.sendMessage(InvalidCommandMessage);
		}
		// For "/warn Steve spamming", args[0] is "Steve" and the reason is "spamming". The sender
		// receives the confirmation, and each permitted online player receives the staff notice.
		if(args.length == 2) {
				String ValidCommandMessage = (getConfig().getString("Prefix") + 
						getConfig().getString("ValidCommandMessage").replace("%WARNEDPLAYER%", args[0]));
				player.sendMessage(ValidCommandMessage);
				// The loop covers all online players, including the sender. A sender who holds
				// warnsystem.recieve therefore gets both the confirmation and the staff notice.
				for(Player reciever : Bukkit.getOnlinePlayers()) {
					if(reciever.hasPermission("warnsystem.recieve")) {
						// The reason and the staff notice are rebuilt inside the loop for each
						// receiver, so the config is read once per permitted player.
						String Reason = (args[1]);
						String StaffMessage = (getConfig().getString("Prefix") +
							getConfig().getString("StaffMessage").replace("%SENDER%", player.getName()).replace("%WARNEDPLAYER%", 
								args[0]).replace("%REASON%", Reason));
						// sendRawMessage is used for receivers, while the sender gets sendMessage,
						// because a CommandSender such as the console may not be a Player.
						reciever.sendRawMessage(StaffMessage);
					}
				}
		}
		// From here on, each branch joins one more argument into the reason with single spaces.
		// For "/warn Steve bad words", the reason is "bad words".
		if(args.length == 3) {
				String ValidCommandMessage = (getConfig().getString("Prefix") + 
						getConfig().getString("ValidCommandMessage").replace("%WARNEDPLAYER%", args[0]));
				player.sendMessage(ValidCommandMessage);
				for(Player reciever : Bukkit.getOnlinePlayers()) {
					if(reciever.hasPermission("warnsystem.recieve")) {
						String Reason = (args[1] + " " + args[2]);
						String StaffMessage = (getConfig().getString("Prefix") +
							getConfig().getString("StaffMessage").replace("%SENDER%", player.getName()).replace("%WARNEDPLAYER%", 
								args[0]).replace("%REASON%", Reason));
						reciever.sendRawMessage(StaffMessage);
					}
				}
		}
		// Four arguments: the reason is args[1] to args[3]. The target and the notice work exactly
		// as in the shorter branches.
		if(args.length == 4) {
				String ValidCommandMessage = (getConfig().getString("Prefix") + 
						getConfig().getString("ValidCommandMessage").replace("%WARNEDPLAYER%", args[0]));
				player.sendMessage(ValidCommandMessage);
				for(Player reciever : Bukkit.getOnlinePlayers()) {
					if(reciever.hasPermission("warnsystem.recieve")) {
						String Reason = (args[1] + " " + args[2] + " " + args[3]);
						String StaffMessage = (getConfig().getString("Prefix") +
							getConfig().getString("StaffMessage").replace("%SENDER%", player.getName()).replace("%WARNEDPLAYER%", 
								args[0]).replace("%REASON%", Reason));
						reciever.sendRawMessage(StaffMessage);
				}
		}
		}
		if(args.length == 5) {
				String ValidCommandMessage = (getConfig().getString("Prefix") + 
						getConfig().getString("ValidCommandMessage").replace("%WARNEDPLAYER%", args[0]));
				player.sendMessage(ValidCommandMessage);
				for(Player reciever : Bukkit.getOnlinePlayers()) {
					if(reciever.hasPermission("warnsystem.recieve")) {
						String Reason = (args[1] + " " + args[2] + " " + args[3] + " " + args[4]);
						String StaffMessage = (getConfig().getString("Prefix") +
							getConfig().getString("StaffMessage").replace("%SENDER%", player.getName()).replace("%WARNEDPLAYER%", 
								args[0]).replace("%REASON%", Reason));
						reciever.sendRawMessage(StaffMessage);
				}
		}
		}
		// Six arguments: the reason is the five words args[1] to args[5].
		if(args.length == 6) {
				String ValidCommandMessage = (getConfig().getString("Prefix") + 
						getConfig().getString("ValidCommandMessage").replace("%WARNEDPLAYER%", args[0]));
				player.sendMessage(ValidCommandMessage);
				for(Player reciever : Bukkit.getOnlinePlayers()) {
					if(reciever.hasPermission("warnsystem.recieve")) {
						String Reason = (args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5]);
						String StaffMessage = (getConfig().getString("Prefix") +
							getConfig().getString("StaffMessage").replace("%SENDER%", player.getName()).replace("%WARNEDPLAYER%", 
								args[0]).replace("%REASON%", Reason));
						reciever.sendRawMessage(StaffMessage);
						
				}
		}
		}
		if(args.length == 7) {
				String ValidCommandMessage = (getConfig().getString("Prefix") + 
						getConfig().getString("ValidCommandMessage").replace("%WARNEDPLAYER%", args[0]));
				player.sendMessage(ValidCommandMessage);
				for(Player reciever : Bukkit.getOnlinePlayers()) {
					if(reciever.hasPermission("warnsystem.recieve")) {
						String Reason = (args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5]
								+ " " + args[6]);
						String StaffMessage = (getConfig().getString("Prefix") +
							getConfig().getString("StaffMessage").replace("%SENDER%", player.getName()).replace("%WARNEDPLAYER%", 
								args[0]).replace("%REASON%", Reason));
						reciever.sendRawMessage(StaffMessage);
						
				}
		}
		}
		// Eight arguments: the reason joins args[1] to args[7], which is seven words.
		if(args.length == 8) {
				String ValidCommandMessage = (getConfig().getString("Prefix") + 
						getConfig().getString("ValidCommandMessage").replace("%WARNEDPLAYER%", args[0]));
				player.sendMessage(ValidCommandMessage);
				for(Player reciever : Bukkit.getOnlinePlayers()) {
					if(reciever.hasPermission("warnsystem.recieve")) {
						String Reason = (args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5]
								+ " " + args[6] + " " + args[7]);
						String StaffMessage = (getConfig().getString("Prefix") +
							getConfig().getString("StaffMessage").replace("%SENDER%", player.getName()).replace("%WARNEDPLAYER%", 
								args[0]).replace("%REASON%", Reason));
						reciever.sendRawMessage(StaffMessage);
						
				}
		}
		}
		if(args.length == 9) {
				String ValidCommandMessage = (getConfig().getString("Prefix") + 
						getConfig().getString("ValidCommandMessage").replace("%WARNEDPLAYER%", args[0]));
				player.sendMessage(ValidCommandMessage);
				for(Player reciever : Bukkit.getOnlinePlayers()) {
					if(reciever.hasPermission("warnsystem.recieve")) {
						String Reason = (args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5]
								+ " " + args[6] + " " + args[7] + " " + args[8]);
						String StaffMessage = (getConfig().getString("Prefix") +
							getConfig().getString("StaffMessage").replace("%SENDER%", player.getName()).replace("%WARNEDPLAYER%", 
								args[0]).replace("%REASON%", Reason));
						reciever.sendRawMessage(StaffMessage);
						
				}
		}
		}
		// Ten arguments: the reason joins args[1] to args[9], which is nine words.
		if(args.length == 10) {
				String ValidCommandMessage = (getConfig().getString("Prefix") + 
						getConfig().getString("ValidCommandMessage").replace("%WARNEDPLAYER%", args[0]));
				player.sendMessage(ValidCommandMessage);
				for(Player reciever : Bukkit.getOnlinePlayers()) {
					if(reciever.hasPermission("warnsystem.recieve")) {
						String Reason = (args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5]
								+ " " + args[6] + " " + args[7] + " " + args[8] + " " + args[9]);
						String StaffMessage = (getConfig().getString("Prefix") +
							getConfig().getString("StaffMessage").replace("%SENDER%", player.getName()).replace("%WARNEDPLAYER%", 
								args[0]).replace("%REASON%", Reason));						
						reciever.sendRawMessage(StaffMessage);
						
				}
		}
		}
		// Eleven arguments is the largest case handled: args[0] is the target and args[1] to
		// args[10] are the ten reason words.
		if(args.length == 11) {
				String ValidCommandMessage = (getConfig().getString("Prefix") + 
						getConfig().getString("ValidCommandMessage").replace("%WARNEDPLAYER%", args[0]));
				player.sendMessage(ValidCommandMessage);
				for(Player reciever : Bukkit.getOnlinePlayers()) {
					if(reciever.hasPermission("warnsystem.recieve")) {
						String Reason = (args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5]
								+ " " + args[6] + " " + args[7] + " " + args[8] + " " + args[9] + " " + args[10]);
						String StaffMessage = (getConfig().getString("Prefix") +
							getConfig().getString("StaffMessage").replace("%SENDER%", player.getName()).replace("%WARNEDPLAYER%", 
								args[0]).replace("%REASON%", Reason));
						reciever.sendRawMessage(StaffMessage);																		
				}
		}
		}
		// Past eleven arguments, the sender only gets an error and no staff notice is sent. The
		// error counts ten words because the first argument is the target, not part of the reason.
		if(args.length > 11) {
				String ToManyArguments = (getConfig().getString("Prefix") + 
											ChatColor.RED.toString() + " I am sorry, you used to many arguments, you are only alowwed 10 words for " + ChatColor.YELLOW.toString() + "<Reason>");
				player.sendMessage(ToManyArguments);
			}
		}
		// Every path ends here with true, so the server adds no usage text of its own.
		return true;
	}
}
