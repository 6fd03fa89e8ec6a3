/*
 * Handles /wardrobe. Only a player holding wardrobe.wardrobe and giving no arguments gets a
 * wardrobe opened, either the instance already in WardrobeInventory's static map or a new one,
 * which registers itself there. Every other case gets a configured message whose & codes become §
 * color codes.
 */
package at.pelrarex.wardrobe.commands;

import at.pelrarex.wardrobe.Wardrobe;
import at.pelrarex.wardrobe.utils.WardrobeInventory;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandWardrobe implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Configuration

		FileConfiguration config = Wardrobe.getInstance().getConfig();

		// Sender and permission check

		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (player.hasPermission("wardrobe.wardrobe")) {
				if (args.length == 0) {
					WardrobeInventory wardrobeInventory;

					// Use the existing wardrobe or create a new one

					if (WardrobeInventory.getWardrobeInventories().containsKey(player)) {
						wardrobeInventory = WardrobeInventory.getWardrobeInventories().get(player);
					} else {
						// The constructor puts the new instance into the shared map, so later runs
						// take the branch above.
						wardrobeInventory = new WardrobeInventory(player);
					}
					
					// Open it whatsoever
					
					wardrobeInventory.openWardrobe();
				} else {
					player.sendMessage(config.getString("messages.usage").replaceAll("&", "§").replaceAll("%usage%",
							"/wardrobe"));
				}
			} else {
				player.sendMessage(config.getString("messages.nopermissions").replaceAll("&", "§")
						.replaceAll("%command%", "/wardrobe"));
			}
		} else {
			sender.sendMessage(config.getString("messages.onlyplayers").replaceAll("&", "§").replaceAll("%command%",
					"/wardrobe"));
		}

		// Always true, so Bukkit never prints the usage text from the plugin description; wrong
		// use is answered by the messages above.
		return true;
	}
}
