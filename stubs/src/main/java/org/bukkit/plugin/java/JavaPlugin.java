// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private String name;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/** Called by the server that loads the plug-in, before onEnable. */
	public void init(Server server, String name, File dataFolder, Collection<String> commandNames) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		commandNames.forEach(command -> this.commands.put(command, new PluginCommand(command)));
	}

	@Override
	public String getName() {
		return this.name;
	}

	public Server getServer() {
		return this.server;
	}

	public File getDataFolder() {
		return this.dataFolder;
	}

	/** The data folder's config.yml, loaded on first use. */
	public FileConfiguration getConfig() {
		if (this.config == null) {
			this.config = YamlConfiguration.loadConfiguration(new File(this.dataFolder, "config.yml"));
		}
		return this.config;
	}

	public void saveConfig() {
		try {
			this.getConfig().save(new File(this.dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** A command that plugin.yml names, or null. */
	public PluginCommand getCommand(String name) {
		return this.commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
