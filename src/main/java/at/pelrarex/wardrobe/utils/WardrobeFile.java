/*
 * Stores a player's saved armor sets in wardrobes/<uuid>.yml under the plugin data folder, with
 * one section per set index whose helmet, chestplate, leggings and boots keys hold serialized
 * items. switchArmorSet exchanges what the player wears with what the index holds and reports as a
 * State which way items moved. WardrobeInventory reads the same configuration through getConfig to
 * draw its grid.
 */
package at.pelrarex.wardrobe.utils;

import at.pelrarex.wardrobe.Wardrobe;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class WardrobeFile {
	private File file;
	private FileConfiguration config;

	public enum State {
		SUCCESS_SWITCH, SUCCESS_GET, SUCCESS_SET, NO_ARMOR
	}

	private Player player;

	public WardrobeFile(Player player) {
		this.player = player;
		this.file = new File(
				Wardrobe.getInstance().getDataFolder() + "/wardrobes/" + player.getUniqueId().toString() + ".yml");
		// A missing file loads as an empty configuration, so a new player starts with no stored
		// sets.
		this.config = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration getConfig() {
		return this.config;
	}

	public void saveConfig() {
		try {
			this.config.save(this.file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reading the file back after saving means item maps written with set are seen as
		// configuration sections by hasArmorSlot and the other isConfigurationSection checks.
		this.config = YamlConfiguration.loadConfiguration(file);
	}

	public boolean hasArmorSlot(int slot) {
		return this.config.isConfigurationSection(Integer.toString(slot));
	}

	public State switchArmorSet(int slot) {
		PlayerInventory inv = player.getInventory();
		ItemStack boots = null;
		ItemStack leggings = null;
		ItemStack chestplate = null;
		ItemStack helmet = null;

		// The worn pieces are captured before anything changes, because the next block may clear
		// the armor and equip the stored set.
		if (inv.getHelmet() != null) {
			helmet = inv.getHelmet();
		}
		if (inv.getChestplate() != null) {
			chestplate = inv.getChestplate();
		}
		if (inv.getLeggings() != null) {
			leggings = inv.getLeggings();
		}
		if (inv.getBoots() != null) {
			boots = inv.getBoots();
		}

		boolean armorOnPlayer = helmet != null || chestplate != null || leggings != null || boots != null;
		boolean armorOnSlot = this.hasArmorSlot(slot);

		if (!armorOnPlayer && !armorOnSlot) {
			return State.NO_ARMOR;
		}

		// Put the stored armor on the player

		if (armorOnSlot) {
			// All four armor slots are cleared first, so a piece the stored set lacks leaves that
			// slot empty instead of keeping what was worn.
			inv.setArmorContents(null);

			if (this.config.isConfigurationSection(Integer.toString(slot) + ".helmet")) {
				ItemStack armorItem = ItemStack.deserialize(
						config.getConfigurationSection(Integer.toString(slot) + ".helmet").getValues(true));
				inv.setHelmet(armorItem);
			}

			if (this.config.isConfigurationSection(Integer.toString(slot) + ".chestplate")) {
				ItemStack armorItem = ItemStack.deserialize(
						config.getConfigurationSection(Integer.toString(slot) + ".chestplate").getValues(true));
				inv.setChestplate(armorItem);
			}

			if (this.config.isConfigurationSection(Integer.toString(slot) + ".leggings")) {
				ItemStack armorItem = ItemStack.deserialize(
						config.getConfigurationSection(Integer.toString(slot) + ".leggings").getValues(true));
				inv.setLeggings(armorItem);
			}

			if (this.config.isConfigurationSection(Integer.toString(slot) + ".boots")) {
				ItemStack armorItem = ItemStack
						.deserialize(config.getConfigurationSection(Integer.toString(slot) + ".boots").getValues(true));
				inv.setBoots(armorItem);
			}
		}

		// Clear the stored slot
		this.config.set(Integer.toString(slot), null);
		// Removing the whole index before writing drops stored pieces the player isn't wearing
		// now; when the player wore nothing, this save leaves the index empty.
		this.saveConfig();

		if (armorOnPlayer) {
			// Store the player's armor in the slot

			if (helmet != null) {
				config.set(Integer.toString(slot) + ".helmet", helmet.serialize());
			}
			if (chestplate != null) {
				config.set(Integer.toString(slot) + ".chestplate", chestplate.serialize());
			}
			if (leggings != null) {
				config.set(Integer.toString(slot) + ".leggings", leggings.serialize());
			}
			if (boots != null) {
				config.set(Integer.toString(slot) + ".boots", boots.serialize());
			}

			// When nothing was stored the armor wasn't cleared above, so the worn set is taken off
			// here after being copied to the index.
			if (!armorOnSlot) {
				inv.setArmorContents(null);
			}

			saveConfig();
		}

		// Example: the player wears only a helmet and index 3 holds boots, so the boots are
		// equipped, the helmet goes to index 3 and the result is SUCCESS_SWITCH.
		if (armorOnSlot && armorOnPlayer) {
			return State.SUCCESS_SWITCH;
		} else if (armorOnSlot) {
			return State.SUCCESS_GET;
		} else {
			return State.SUCCESS_SET;
		}
	}
}
