/*
 * Reacts to clicks while a wardrobe view is open. Page buttons move the player's page and redraw.
 * Any other item in the top grid swaps armor between the player and the stored set for that column
 * through WardrobeFile.switchArmorSet, reports the result, optionally tells eco and redraws.
 * WardrobeInventory's static map ties the open inventory and the clicking player to their
 * wardrobe.
 */
package at.pelrarex.wardrobe.listeners;

import at.pelrarex.wardrobe.Wardrobe;
import at.pelrarex.wardrobe.utils.EcoArmor;
import at.pelrarex.wardrobe.utils.WardrobeFile;
import at.pelrarex.wardrobe.utils.WardrobeInventory;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClickListener implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {

		// Check if there is a wardrobe right there

		boolean found = false;
		// Compares the event's inventory with every registered wardrobe; clicks in any other
		// inventory are left untouched.
		for (WardrobeInventory wardrobeInventory : WardrobeInventory.getWardrobeInventories().values()) {
			if (wardrobeInventory.getWardrobeInventory().equals(event.getInventory())) {
				found = true;
				break;
			}
		}

		if (!found) {
			return;
		}

		// Cancelled before the bottom-inventory check, so while a wardrobe is open the player
		// can't move items in their own inventory either.
		event.setCancelled(true);

		if (event.getClickedInventory() == null) {
			return;
		}
		if (event.getClickedInventory().equals(event.getView().getBottomInventory())) {
			return;
		}

		ItemStack clickedItem = event.getCurrentItem();
		if (clickedItem == null || clickedItem.getType() == Material.AIR) {
			return;
		}

		Player player = (Player) event.getWhoClicked();
		WardrobeInventory wardrobeInventory = WardrobeInventory.getWardrobeInventories().get(player);

		// Get the clicked armor slot or next or previous page button

		int slot = event.getSlot() % 9 + wardrobeInventory.getPage() * 7;

		if (clickedItem.isSimilar(WardrobeInventory.getNextPageItem())
				|| clickedItem.isSimilar(WardrobeInventory.getPreviousPageItem())) {
			if (clickedItem.isSimilar(WardrobeInventory.getNextPageItem())) {
				wardrobeInventory.setPage(wardrobeInventory.getPage() + 1);
			} else {
				wardrobeInventory.setPage(wardrobeInventory.getPage() - 1);
			}
			
			wardrobeInventory.reloadWardrobeInventory();
		} else {
			WardrobeFile wardrobeFile = wardrobeInventory.getWardrobeFile();
			FileConfiguration config = Wardrobe.getInstance().getConfig();

			WardrobeFile.State state = wardrobeFile.switchArmorSet(slot);

			switch (state) {
			case SUCCESS_SWITCH:
				player.sendMessage(config.getString("messages.successswitch").replaceAll("&", "§"));
				break;
			case SUCCESS_GET:
				player.sendMessage(config.getString("messages.successget").replaceAll("&", "§"));
				break;
			case SUCCESS_SET:
				player.sendMessage(config.getString("messages.successset").replaceAll("&", "§"));
				break;
			case NO_ARMOR:
				player.sendMessage(config.getString("messages.noarmor").replaceAll("&", "§"));
				break;
			}
			
			// Notify eco about the changed armor
			if (Wardrobe.getInstance().getEco()) {
				EcoArmor.callArmorEquipEvent(player);
			}

			wardrobeInventory.reloadWardrobeInventory();
		}
	}
}
