// Stand-in for a Bukkit server: no server can be had here. It loads the plug-in that plugin.yml
// on the class path names, with one player, Steve, and reads one action a line from the terminal.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.willfp.eco.Eco;

public class Server {

	private static final String HELP = "Lines: /COMMAND [args] (Steve), COMMAND [args] (console), op, deop, "
			+ "wear ITEM..., click N, stop";

	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final File folder;

	/** A server that runs in the given folder; its plug-ins' data lie in plugins/NAME/ there. */
	public Server(File folder) {
		this.folder = folder;
		// Each new Server replaces the one Bukkit hands out, whereas Bukkit's own setServer throws
		// once a server is already set.
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return this.pluginManager;
	}

	/** Loads and enables the plug-in that plugin.yml on the class path names. */
	@SuppressWarnings("unchecked")
	public void loadPlugin() throws ReflectiveOperationException {
		InputStream description = Server.class.getClassLoader().getResourceAsStream("plugin.yml");
		Map<String, Object> yml = new Yaml().load(description);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		Map<String, Object> commands = (Map<String, Object>) yml.getOrDefault("commands", Map.of());
		this.enable(plugin, (String) yml.get("name"), commands.keySet());
	}

	public void enable(JavaPlugin plugin, String name, Collection<String> commands) {
		plugin.init(this, name, new File(this.folder, "plugins/" + name), commands);
		this.plugins.add(plugin);
		this.pluginManager.addPlugin(plugin);
		// onLoad is never called here, whereas Bukkit calls it on each plug-in before any is
		// enabled.
		plugin.onEnable();
	}

	/** Runs a command line such as "wardrobe a b"; false when no plug-in has that command. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (JavaPlugin plugin : this.plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				// The executor's result is ignored here, whereas Bukkit sends the command's usage
				// text from plugin.yml when an executor returns false.
				command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		}
		return false;
	}

	public void shutdown() {
		this.plugins.forEach(JavaPlugin::onDisable);
	}

	/** The argument eco first loads a stand-in plug-in named eco. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		if (Arrays.asList(args).contains("eco")) {
			server.enable(new Eco(), "eco", List.of());
		}
		server.loadPlugin();
		UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8));
		Player steve = new Player("Steve", uuid);
		CommandSender console = message -> System.out.println("[to console] " + message);
		System.out.println(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!server.act(steve, console, line.trim())) {
				System.out.println(HELP);
			}
		}
		server.shutdown();
	}

	/** One typed line; false when it is none of the lines that HELP lists. */
	private boolean act(Player steve, CommandSender console, String line) {
		String[] words = line.split(" +");
		PlayerInventory inventory = steve.getInventory();
		if (line.startsWith("/")) {
			if (!this.dispatchCommand(steve, line.substring(1))) {
				return false;
			}
		} else if (words[0].equals("op") || words[0].equals("deop")) {
			steve.setOp(words[0].equals("op"));
		} else if (words[0].equals("wear") && words.length > 1) {
			for (String name : Arrays.copyOfRange(words, 1, words.length)) {
				Material type = Arrays.stream(Material.values()).filter(m -> m.name().equals(name)).findAny()
						.orElse(Material.AIR);
				ItemStack item = new ItemStack(type);
				switch (type.name().substring(type.name().lastIndexOf('_') + 1)) {
				case "HELMET":
					inventory.setHelmet(item);
					break;
				case "CHESTPLATE":
					inventory.setChestplate(item);
					break;
				case "LEGGINGS":
					inventory.setLeggings(item);
					break;
				case "BOOTS":
					inventory.setBoots(item);
					break;
				default:
					return false;
				}
			}
		} else if (words[0].equals("click") && words.length == 2 && words[1].matches("\\d+")
				&& steve.getOpenInventory() != null) {
			this.pluginManager.callEvent(new InventoryClickEvent(steve.getOpenInventory(), Integer.parseInt(words[1])));
		} else {
			return this.dispatchCommand(console, line);
		}
		System.out.println("Steve wears: " + Arrays.asList(inventory.getHelmet(), inventory.getChestplate(),
				inventory.getLeggings(), inventory.getBoots()));
		if (steve.getOpenInventory() != null) {
			Inventory view = steve.getOpenInventory().getTopInventory();
			System.out.println("View \"" + view.getTitle() + "\":");
			for (int slot = 0; slot < view.getSize(); slot++) {
				if (view.getItem(slot) != null) {
					System.out.println("  " + slot + ": " + view.getItem(slot));
				}
			}
		}
		return true;
	}
}
