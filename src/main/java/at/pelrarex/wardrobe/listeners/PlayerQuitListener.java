package at.pelrarex.wardrobe.listeners;

import at.pelrarex.wardrobe.utils.WardrobeInventory;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		// A player who joins again is a new Player object, so his old wardrobe would stay unused.
		WardrobeInventory.getWardrobeInventories().remove(event.getPlayer());
	}
}
