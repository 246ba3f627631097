// Stand-in for a Bukkit server: loads the plug-in named by plugin.yml, then plays one player's actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	/**
	 * Takes the last line starting with main: and does not parse plugin.yml as YAML, as Bukkit
	 * does.
	 */
	public void load() throws Exception {
		BufferedReader yml = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), "UTF-8"));
		String main = null;
		for(String line = yml.readLine(); line != null; line = yml.readLine()) {
			if(line.startsWith("main:")) {
				main = line.substring(5).trim();
			}
		}
		JavaPlugin plugin = (JavaPlugin)Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		Player player = new Player();
		PlayerInventory inventory = player.getInventory();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			String[] word = line.trim().split(" +");
			ItemStack held = inventory.getItemInHand();
			if(word[0].equals("set")) {
				ItemStack item = new ItemStack(Material.valueOf(word[2]), Integer.parseInt(word[3]), Short.parseShort(word[4]));
				if(word.length > 6) {
					item.addEnchantments(Collections.singletonMap(Enchantment.valueOf(word[5]), Integer.parseInt(word[6])));
				}
				inventory.setItem(Integer.parseInt(word[1]), item);
			} else if(word[0].equals("hold")) {
				inventory.setHeldItemSlot(Integer.parseInt(word[1]));
			} else if(word[0].equals("perm")) {
				player.addPermission(word[1]);
			} else if(word[0].equals("break")) {
				server.pluginManager.callEvent(new BlockBreakEvent(player));
				short max = Material.getMaterial(held.getTypeId()).getMaxDurability();
				if(max > 0) {
					held.setDurability((short)(held.getDurability() + 1));
					if(held.getDurability() > max) {
						held.setAmount(0);
					}
				}
			} else if(word[0].equals("place")) {
				server.pluginManager.callEvent(new BlockPlaceEvent(player));
				// The stack shrinks even if a listener cancelled the event, unlike Bukkit, which
				// then places and uses nothing.
				held.setAmount(held.getAmount() - 1);
			} else if(word[0].equals("eat")) {
				held.setAmount(held.getAmount() - 1);
				server.pluginManager.callEvent(new FoodLevelChangeEvent(player, Integer.parseInt(word[1])));
				player.setFoodLevel(Integer.parseInt(word[1]));
			}
			if(inventory.getItemInHand().getAmount() <= 0) {
				inventory.clear(inventory.getHeldItemSlot());
			}
			System.out.println(inventory);
		}
	}
}
