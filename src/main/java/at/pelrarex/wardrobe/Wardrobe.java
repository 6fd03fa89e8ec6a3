/*
 * Plugin entry point: keeps a static handle to itself for the other classes, notes whether a
 * plugin named "eco" is loaded, fills config.yml with default messages, item names and the page
 * count, then registers the click and quit listeners and the /wardrobe executor. Every other class
 * reads its texts through getInstance().getConfig(), so the defaults must be in place before any
 * of them runs.
 */
package at.pelrarex.wardrobe;

import at.pelrarex.wardrobe.commands.CommandWardrobe;
import at.pelrarex.wardrobe.listeners.InventoryClickListener;
import at.pelrarex.wardrobe.listeners.PlayerQuitListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Wardrobe extends JavaPlugin {

	private static Wardrobe instance;

	private boolean eco = false;

	public Wardrobe() {
		// Set in the constructor rather than in onEnable, so getInstance already works when the
		// server enables the plugin.
		instance = this;
	}

	public static Wardrobe getInstance() {
		return instance;
	}

	public boolean getEco() {
		return this.eco;
	}

	public void onEnable() {
		// Presence is checked only at enable time; when true, armor changes also fire eco's
		// ArmorEquipEvent.
		if (this.getServer().getPluginManager().getPlugin("eco") != null) {
			this.eco = true;
		}
		
		// Configuration

		// Messages

		this.getConfig().addDefault("messages.nopermissions",
				"&7You are &cnot allowed &7to run this command: &a%command%&7!");
		this.getConfig().addDefault("messages.onlyplayers",
				"&7Only players are allowed to run this command: &a%command%&7!");
		this.getConfig().addDefault("messages.usage",
				"&7You need to use &a%usage%&7!");
		this.getConfig().addDefault("messages.successget",
				"&7You &asuccessfully &7got the armor!");
		this.getConfig().addDefault("messages.successset",
				"&7You &asuccessfully &7set the armor!");
		this.getConfig().addDefault("messages.successswitch",
				"&7You &asuccessfully &7switched the armor!");
		this.getConfig().addDefault("messages.noarmor",
				"&7You neither have armor on the slot or on the body!");

		// Names

		this.getConfig().addDefault("names.inventoryname", "&8Wardrobe %player%");
		this.getConfig().addDefault("names.emptyslot", "&cEmpty");
		this.getConfig().addDefault("names.armorslot", "&a%slot%");
		this.getConfig().addDefault("names.nextpage", "&aNext page");
		this.getConfig().addDefault("names.previouspage", "&aPrevious page");

		// Values

		this.getConfig().addDefault("values.maxpages", 3);

		// copyDefaults plus saveConfig writes any missing keys to config.yml while keeping values
		// already edited there.
		this.getConfig().options().copyDefaults(true);
		saveConfig();

		// Listeners
		this.getServer().getPluginManager().registerEvents(new InventoryClickListener(), this);
		this.getServer().getPluginManager().registerEvents(new PlayerQuitListener(), this);

		// Commands

		this.getCommand("wardrobe").setExecutor(new CommandWardrobe());
	}

	public void onDisable() {
		
	}
}
