/*
 * Fires eco's ArmorEquipEvent for a player through Bukkit's plugin manager; it is called only when
 * the eco plugin was found at enable.
 */
package at.pelrarex.wardrobe.utils;

import com.willfp.eco.core.events.ArmorEquipEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class EcoArmor {

	public static void callArmorEquipEvent(Player player) {
		ArmorEquipEvent armorEquipEvent = new ArmorEquipEvent(player);
		Bukkit.getPluginManager().callEvent(armorEquipEvent);
	}
}
