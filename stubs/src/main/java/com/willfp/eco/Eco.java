// Stand-in for the eco plug-in: eco can't be had here. It only says when an ArmorEquipEvent is called.
package com.willfp.eco;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import com.willfp.eco.core.events.ArmorEquipEvent;

public class Eco extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void onArmorEquip(ArmorEquipEvent event) {
		System.out.println("[eco] ArmorEquipEvent for " + event.getPlayer().getName());
	}
}
