/*
 * Starts the Wardrobe plug-in on a fresh org.bukkit Server and drives it like a player: commands
 * go through dispatchCommand and clicks go in as InventoryClickEvents. Messages to Steve and to
 * the console collect in sent, in order. Results are read back from Steve's open top inventory and
 * from the YAML files under plugins/Wardrobe. Calling start twice reuses the folder, so the second
 * run sees the first run's files.
 */
package at.pelrarex.wardrobe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.pelrarex.wardrobe.utils.WardrobeInventory;

import com.willfp.eco.Eco;
import com.willfp.eco.core.events.ArmorEquipEvent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the plug-in as the stand-in server does, in a fresh folder. */
class WardrobeTest {

	/**
	 * JUnit gives each test a new folder, so no config or wardrobe file carries over between
	 * tests.
	 */
	@TempDir
	File folder;

	private Server server;
	/**
	 * Messages from both senders are kept in arrival order; console ones are prefixed so the two
	 * can be told apart.
	 */
	private final List<String> sent = new ArrayList<String>();
	private final CommandSender console = message -> sent.add("console: " + message);
	/**
	 * The same Player object is used throughout, since the plug-in's wardrobe map is keyed by it.
	 */
	private final Player steve = new Player("Steve", UUID.randomUUID()) {
		@Override
		public void sendMessage(String message) {
			sent.add(message);
		}
	};
	private final PlayerInventory worn = steve.getInventory();

	/**
	 * When asked for, eco is enabled before loadPlugin, so it is already registered by name when
	 * the plug-in enables.
	 */
	private void start(boolean eco) throws ReflectiveOperationException {
		server = new Server(folder);
		if (eco) {
			server.enable(new Eco(), "eco", List.of());
		}
		server.loadPlugin();
	}

	/**
	 * Steve has permissions only while op; otherwise the command answers with the nopermissions
	 * message.
	 */
	private void open() {
		steve.setOp(true);
		server.dispatchCommand(steve, "wardrobe");
	}

	/**
	 * Raw slots count the 54 top slots first, then Steve's 36, so raw slot 60 is his own slot 6.
	 */
	private InventoryClickEvent click(int rawSlot) {
		InventoryClickEvent event = new InventoryClickEvent(steve.getOpenInventory(), rawSlot);
		server.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Gives "-" for an empty slot, else the type and the display name; a missing name prints null,
	 * as in "IRON_HELMET null".
	 */
	private String item(int slot) {
		ItemStack item = steve.getOpenInventory().getTopInventory().getItem(slot);
		return item == null ? "-" : item.getType() + " " + item.getItemMeta().getDisplayName();
	}

	private YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/Wardrobe/" + name));
	}

	@Test
	void enableWritesEveryDefaultAndKeepsEditedValues() throws Exception {
		start(false);
		YamlConfiguration config = file("config.yml");
		// Key order is checked too, and it follows the order in which the defaults were written.
		assertEquals("[nopermissions, onlyplayers, usage, successget, successset, successswitch, noarmor]",
				config.getConfigurationSection("messages").getValues(false).keySet().toString());
		assertEquals("[inventoryname, emptyslot, armorslot, nextpage, previouspage]",
				config.getConfigurationSection("names").getValues(false).keySet().toString());
		assertEquals(3, config.getInt("values.maxpages"));

		Path path = new File(folder, "plugins/Wardrobe/config.yml").toPath();
		// Rewords the usage message and deletes the noarmor line; restarting must keep the edit
		// and write the missing default back.
		Files.writeString(path, Files.readString(path).replace("You need to use", "Use").replaceAll(".*noarmor.*\n", ""));
		start(false);
		steve.setOp(true);
		server.dispatchCommand(steve, "wardrobe x");
		// The config's & colour codes reach chat as §.
		assertEquals(List.of("§7Use §a/wardrobe§7!"), sent);
		assertEquals("&7You neither have armor on the slot or on the body!", file("config.yml").getString("messages.noarmor"));
	}

	@Test
	void commandAnswersEachSenderAndOpensTheFirstPage() throws Exception {
		start(false);
		server.dispatchCommand(console, "wardrobe");
		server.dispatchCommand(steve, "wardrobe");
		steve.setOp(true);
		server.dispatchCommand(steve, "wardrobe extra");
		// The console gets onlyplayers, non-op Steve gets nopermissions, and an extra argument
		// gets usage; no inventory opens for any of them.
		assertEquals(List.of("console: §7Only players are allowed to run this command: §a/wardrobe§7!",
				"§7You are §cnot allowed §7to run this command: §a/wardrobe§7!", "§7You need to use §a/wardrobe§7!"),
				sent);
		assertNull(steve.getOpenInventory());

		server.dispatchCommand(steve, "wardrobe");
		assertEquals(54, steve.getOpenInventory().getTopInventory().getSize());
		assertEquals("§8Wardrobe Steve", steve.getOpenInventory().getTopInventory().getTitle());
		// Page one shows seven empty set buttons in slots 46 to 52, next page at 44, and no
		// previous page at 36.
		for (int slot = 46; slot <= 52; slot++) {
			assertEquals("PAPER §cEmpty", item(slot));
		}
		assertEquals("MAP §aNext page", item(44));
		assertEquals("-", item(36));

		server.getPluginManager().callEvent(new PlayerQuitEvent(steve));
		assertFalse(WardrobeInventory.getWardrobeInventories().containsKey(steve));
	}

	@Test
	void clickOnASetStoresTakesOrSwapsTheArmor() throws Exception {
		start(false);
		open();
		// With nothing worn or stored, the click only sends the noarmor message.
		click(46);
		worn.setHelmet(new ItemStack(Material.IRON_HELMET));
		worn.setBoots(new ItemStack(Material.IRON_BOOTS));
		// Takes off the worn pieces and stores them in set 1, in the column above its button with
		// one row per piece: helmet 0*9+1 = 1, chestplate 10, boots 3*9+1 = 28, button 5*9+1 = 46.
		click(46);
		assertNull(worn.getHelmet());
		assertNull(worn.getBoots());
		assertEquals("IRON_HELMET null", item(1));
		assertEquals("IRON_BOOTS null", item(28));
		assertEquals("ARMOR_STAND §a1", item(46));
		String wardrobe = "wardrobes/" + steve.getUniqueId() + ".yml";
		assertEquals("IRON_BOOTS", file(wardrobe).getString("1.boots.type"));

		worn.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
		// Clicking a stored piece swaps the whole set with what is worn, so afterwards the file
		// holds only the chestplate.
		click(1);
		assertEquals(Material.IRON_HELMET, worn.getHelmet().getType());
		assertEquals(Material.IRON_BOOTS, worn.getBoots().getType());
		assertNull(worn.getChestplate());
		assertEquals("-", item(1));
		assertEquals("DIAMOND_CHESTPLATE null", item(10));
		assertEquals("[chestplate]", file(wardrobe).getConfigurationSection("1").getValues(false).keySet().toString());

		// With nothing worn, the set is handed back and emptied, and its section leaves the file.
		worn.setArmorContents(null);
		click(46);
		assertEquals(Material.DIAMOND_CHESTPLATE, worn.getChestplate().getType());
		assertEquals("PAPER §cEmpty", item(46));
		assertFalse(file(wardrobe).isConfigurationSection("1"));
		assertEquals(List.of("§7You neither have armor on the slot or on the body!", "§7You §asuccessfully §7set the armor!",
				"§7You §asuccessfully §7switched the armor!", "§7You §asuccessfully §7got the armor!"), sent);
	}

	@Test
	void pageButtonsTurnPagesUpToMaxpages() throws Exception {
		start(false);
		open();
		// Each page holds seven sets, so page two starts with set (2 - 1) * 7 + 1 = 8.
		click(44);
		assertEquals("MAP §aPrevious page", item(36));
		worn.setHelmet(new ItemStack(Material.IRON_HELMET));
		click(46);
		assertEquals("ARMOR_STAND §a8", item(46));
		assertEquals("IRON_HELMET", file("wardrobes/" + steve.getUniqueId() + ".yml").getString("8.helmet.type"));

		// With maxpages at 3, page three has no next button.
		click(44);
		assertEquals("-", item(44));
		assertEquals("PAPER §cEmpty", item(46));
		click(36);
		assertEquals("ARMOR_STAND §a8", item(46));
		assertEquals("MAP §aNext page", item(44));
	}

	@Test
	void ecoIsToldOfEachSwitchOnlyWhenLoaded() throws Exception {
		for (boolean eco : new boolean[] { true, false }) {
			List<Player> equipped = new ArrayList<Player>();
			start(eco);
			server.getPluginManager().registerEvents(new Listener() {
				@EventHandler
				public void onArmorEquip(ArmorEquipEvent event) {
					equipped.add(event.getPlayer());
				}
			}, null);
			open();
			worn.setHelmet(new ItemStack(Material.IRON_HELMET));
			click(46);
			// With eco loaded, the switch fires exactly one event for Steve; without eco, none.
			assertEquals(eco ? List.of(steve) : List.of(), equipped);
		}
	}

	@Test
	void clicksOutsideTheSetsChangeNothing() throws Exception {
		start(false);
		open();
		worn.setHelmet(new ItemStack(Material.IRON_HELMET));
		worn.setItem(6, new ItemStack(Material.IRON_BOOTS));
		// Raw slot 60 is the slot holding the boots; the click is cancelled, and nothing moves and
		// no message is sent.
		assertTrue(click(60).isCancelled());
		assertEquals(Material.IRON_HELMET, worn.getHelmet().getType());
		assertEquals("PAPER §cEmpty", item(46));
		assertEquals(List.of(), sent);

		// A plain chest isn't a wardrobe, so a click in it stays uncancelled.
		steve.openInventory(Bukkit.createInventory(null, 9, "Chest"));
		assertFalse(click(0).isCancelled());
	}
}
