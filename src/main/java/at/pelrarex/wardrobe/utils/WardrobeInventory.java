/*
 * Builds and keeps one 54-slot wardrobe view per player, drawn from that player's WardrobeFile.
 * Each page shows seven stored sets in columns 1 to 7: helmets in the top row, then chestplates,
 * leggings and boots, with an armor stand or an empty-paper marker in the bottom row and page
 * buttons in slots 36 and 44. The command creates or reuses instances through the static map. The
 * click listener reads the page and calls setPage, then reloadWardrobeInventory, which must follow
 * any page or file change for the view to match.
 */
package at.pelrarex.wardrobe.utils;

import at.pelrarex.wardrobe.Wardrobe;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WardrobeInventory {

	private Player player;
	private WardrobeFile wardrobeFile;
	private Inventory wardrobeInventory;

	private int page;

	// One wardrobe inventory per player, reused instead of created every time

	private static HashMap<Player, WardrobeInventory> wardrobeInventories = new HashMap<Player, WardrobeInventory>();

	// Next and previous page buttons are static because they are always the same

	private static ItemStack nextPage = new ItemStack(Material.MAP);
	private static ItemStack previousPage = new ItemStack(Material.MAP);
	
	// The meta is set in a static initializer so it is only done once
	
	static {
		// Runs when the class is first used, so Wardrobe.getInstance() must be set and the names
		// keys present. The names are read only once, and the listener finds the buttons by
		// isSimilar against these same items.
		ItemMeta nextPageMeta = nextPage.getItemMeta();
		nextPageMeta.setDisplayName(
				Wardrobe.getInstance().getConfig().getString("names.nextpage").replaceAll("&", "§"));
		nextPage.setItemMeta(nextPageMeta);

		ItemMeta previousPageMeta = previousPage.getItemMeta();
		previousPageMeta.setDisplayName(
				Wardrobe.getInstance().getConfig().getString("names.previouspage").replaceAll("&", "§"));
		previousPage.setItemMeta(previousPageMeta);
	}

	public WardrobeInventory(Player player) {	
		this.player = player;
		this.page = 0;
		this.wardrobeFile = new WardrobeFile(player);
		// The title is the configured inventory name with the player's display name as it is at
		// creation time.
		this.wardrobeInventory = Bukkit.createInventory(null, 54,
				Wardrobe.getInstance().getConfig().getString("names.inventoryname").replaceAll("&", "§")
						.replaceAll("%player%", player.getDisplayName()));

		this.reloadWardrobeInventory();

		wardrobeInventories.put(player, this);
	}

	public void setPage(int page) {
		this.page = page;
	}

	public static ItemStack getNextPageItem() {
		return nextPage;
	}

	public static ItemStack getPreviousPageItem() {
		return previousPage;
	}

	public static HashMap<Player, WardrobeInventory> getWardrobeInventories() {
		return wardrobeInventories;
	}

	public void reloadWardrobeInventory() {
		// Cleared first so items from the previous page or an emptied set don't linger.
		this.wardrobeInventory.clear();

		ItemStack emptySlot = new ItemStack(Material.PAPER);
		ItemMeta emptySlotMeta = emptySlot.getItemMeta();
		emptySlotMeta.setDisplayName(Wardrobe.getInstance().getConfig().getString("names.emptyslot").replaceAll("&", "§"));
		emptySlot.setItemMeta(emptySlotMeta);

		ItemStack armorSlot = new ItemStack(Material.ARMOR_STAND);

		// Wardrobe navigation

		if (this.page > 0) {
			if (Wardrobe.getInstance().getConfig().getInt("values.maxpages") > 1) {
				this.wardrobeInventory.setItem(36, previousPage);
			}
		}
		// With values.maxpages at 3, page 0 shows only next, page 1 shows both buttons and page 2
		// shows only previous.
		if (this.page < Wardrobe.getInstance().getConfig().getInt("values.maxpages") - 1) {
			this.wardrobeInventory.setItem(44, nextPage);
		}

		// Column slot on page p shows set p * 7 + slot, so page 0 covers sets 1 to 7 and page 2
		// covers 15 to 21; the four armor rows sit at slot, slot + 9, slot + 18 and slot + 27.
		for (int slot = 1; slot < 8; slot++) {
			if (this.wardrobeFile.hasArmorSlot(this.page * 7 + slot)) {
				if (this.wardrobeFile.getConfig()
						.isConfigurationSection(Integer.toString(this.page * 7 + slot) + ".helmet")) {
					wardrobeInventory.setItem(slot,
							ItemStack.deserialize(this.wardrobeFile.getConfig()
									.getConfigurationSection(Integer.toString(this.page * 7 + slot) + ".helmet")
									.getValues(true)));
				}
				if (this.wardrobeFile.getConfig()
						.isConfigurationSection(Integer.toString(this.page * 7 + slot) + ".chestplate")) {
					wardrobeInventory.setItem(slot + 9,
							ItemStack.deserialize(this.wardrobeFile.getConfig()
									.getConfigurationSection(Integer.toString(this.page * 7 + slot) + ".chestplate")
									.getValues(true)));
				}
				if (this.wardrobeFile.getConfig()
						.isConfigurationSection(Integer.toString(this.page * 7 + slot) + ".leggings")) {
					wardrobeInventory.setItem(slot + 18,
							ItemStack.deserialize(this.wardrobeFile.getConfig()
									.getConfigurationSection(Integer.toString(this.page * 7 + slot) + ".leggings")
									.getValues(true)));
				}
				if (this.wardrobeFile.getConfig()
						.isConfigurationSection(Integer.toString(this.page * 7 + slot) + ".boots")) {
					wardrobeInventory.setItem(slot + 27,
							ItemStack.deserialize(this.wardrobeFile.getConfig()
									.getConfigurationSection(Integer.toString(this.page * 7 + slot) + ".boots")
									.getValues(true)));
				}

				// The one armor stand item is renamed with the set number for each filled column
				// before it is placed in the bottom row.
				ItemMeta armorSlotMeta = armorSlot.getItemMeta();
				armorSlotMeta.setDisplayName(Wardrobe.getInstance().getConfig()
						.getString("names.armorslot").replaceAll("&", "§").replaceAll("%slot%", Integer.toString(this.page * 7 + slot)));
				armorSlot.setItemMeta(armorSlotMeta);

				wardrobeInventory.setItem(slot + 45, armorSlot);
			} else {
				wardrobeInventory.setItem(slot + 45, emptySlot);
			}
		}
	}

	public Inventory getWardrobeInventory() {
		return this.wardrobeInventory;
	}
	
	public WardrobeFile getWardrobeFile() {
		return this.wardrobeFile;
	}

	public void openWardrobe() {
		// Redrawing before opening shows the current file contents even if the view was built
		// earlier.
		this.reloadWardrobeInventory();
		player.openInventory(this.wardrobeInventory);
	}

	public int getPage() {
		return this.page;
	}
}
