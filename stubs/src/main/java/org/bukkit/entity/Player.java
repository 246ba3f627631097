// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private int foodLevel;
	
	public PlayerInventory getInventory() {
		return inventory;
	}
	
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
	
	/**
	 * Empty here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}
	
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
	
	public void addPermission(String name) {
		permissions.add(name);
	}
	
	public int getFoodLevel() {
		return foodLevel;
	}
	
	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
}
