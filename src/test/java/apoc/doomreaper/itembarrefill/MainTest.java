/*
 * Drives the plug-in named in plugin.yml through stub events and checks how it refills the held
 * slot. A worn-out tool, a last placed block or a fully eaten food stack should each be replaced
 * from another slot, and other cases should stay untouched. Each test fills slots with set, fires
 * one event with fire, then inspects the inventory. The stub events change nothing themselves, so
 * tests set the after-action state directly, such as a held fish stack of amount 0.
 */
package apoc.doomreaper.itembarrefill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	/**
	 * JUnit builds a new instance for each test, so each test starts with an empty inventory and
	 * slot 0 held.
	 */
	Server server = new Server();
	Player player = new Player();
	PlayerInventory inventory = player.getInventory();
	
	@Before
	public void load() throws Exception {
		// Loads and enables the plug-in so that fire reaches its listeners.
		server.load();
	}
	
	ItemStack set(int slot, Material material, int amount, int damage) {
		ItemStack item = new ItemStack(material, amount, (short)damage);
		inventory.setItem(slot, item);
		return item;
	}
	
	void fire(Object event) throws Exception {
		server.getPluginManager().callEvent(event);
	}
	
	@Test
	public void breakSwapsToolForMostWornSpare() throws Exception {
		set(0, Material.IRON_PICKAXE, 1, 250).addEnchantments(Collections.singletonMap(Enchantment.DIG_SPEED, 5));
		set(3, Material.IRON_PICKAXE, 1, 10);
		set(5, Material.IRON_PICKAXE, 1, 100).addEnchantments(Collections.singletonMap(Enchantment.DURABILITY, 3));
		fire(new BlockBreakEvent(player));
		// Slot 5 (damage 100) is picked over slot 3 (damage 10), and the expected 99 is one below
		// it.
		assertEquals(99, inventory.getItemInHand().getDurability());
		// Slot 0's DIG_SPEED is not carried over: the hand holds only the spare's enchantments.
		assertEquals(Collections.singletonMap(Enchantment.DURABILITY, 3), inventory.getItemInHand().getEnchantments());
		assertNull(inventory.getContents()[5]);
	}
	
	@Test
	public void breakLeavesNonToolAndUnwornToolAlone() throws Exception {
		set(0, Material.STICK, 1, 0);
		set(1, Material.STICK, 5, 0);
		set(2, Material.IRON_PICKAXE, 1, 249);
		set(3, Material.IRON_PICKAXE, 1, 10);
		fire(new BlockBreakEvent(player));
		// Slot 2 is at damage 249, one below the stub pickaxe maximum of 250.
		inventory.setHeldItemSlot(2);
		fire(new BlockBreakEvent(player));
		assertEquals(5, inventory.getContents()[1].getAmount());
		assertEquals(10, inventory.getContents()[3].getDurability());
	}
	
	@Test
	public void placeTopsUpFromSmallestStack() throws Exception {
		set(0, Material.COBBLESTONE, 1, 0);
		set(1, Material.DIRT, 5, 0);
		set(2, Material.COBBLESTONE, 40, 0);
		set(3, Material.COBBLESTONE, 12, 0);
		BlockPlaceEvent cancelled = new BlockPlaceEvent(player);
		cancelled.setCancelled(true);
		fire(cancelled);
		assertEquals(1, inventory.getItemInHand().getAmount());
		fire(new BlockPlaceEvent(player));
		// 1 + 12 from slot 3, the smallest cobblestone stack; the dirt in slot 1 is skipped.
		assertEquals(13, inventory.getItemInHand().getAmount());
		assertNull(inventory.getContents()[3]);
	}
	
	@Test
	public void placeLeavesLargerStackAlone() throws Exception {
		set(0, Material.COBBLESTONE, 2, 0);
		set(1, Material.COBBLESTONE, 12, 0);
		fire(new BlockPlaceEvent(player));
		assertEquals(2, inventory.getItemInHand().getAmount());
	}
	
	@Test
	public void eatTopsUpFromSmallestStackOfSameData() throws Exception {
		player.addPermission("autoreplace");
		set(0, Material.RAW_FISH, 0, 0);
		set(1, Material.RAW_FISH, 2, 1);
		set(2, Material.RAW_FISH, 10, 0);
		set(3, Material.RAW_FISH, 5, 0);
		// Food level rises from the default 0 to 5; the data-1 stack in slot 1 is skipped, so the
		// 5 from slot 3 is taken.
		fire(new FoodLevelChangeEvent(player, 5));
		assertEquals(5, inventory.getItemInHand().getAmount());
		assertNull(inventory.getContents()[3]);
	}
	
	@Test
	public void eatLeavesHandEmptyWithoutPermissionOrRise() throws Exception {
		set(0, Material.RAW_FISH, 0, 0);
		set(1, Material.RAW_FISH, 4, 0);
		fire(new FoodLevelChangeEvent(player, 5));
		assertEquals(0, inventory.getItemInHand().getAmount());
		player.addPermission("autoreplace");
		player.setFoodLevel(5);
		fire(new FoodLevelChangeEvent(player, 5));
		assertEquals(0, inventory.getItemInHand().getAmount());
	}
}
