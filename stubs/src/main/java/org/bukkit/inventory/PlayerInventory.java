// Stand-in for Bukkit's PlayerInventory: 36 slots, one of them held.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];
	private int heldItemSlot;
	
	public ItemStack getItemInHand() {
		return items[heldItemSlot] != null ? items[heldItemSlot] : new ItemStack(Material.AIR, 0, (short)0);
	}
	
	public int getHeldItemSlot() {
		return heldItemSlot;
	}
	
	/**
	 * Any slot is accepted here; Bukkit throws unless it is 0 to 8.
	 */
	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}
	
	public ItemStack[] getContents() {
		return items.clone();
	}
	
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
	
	public void clear(int slot) {
		items[slot] = null;
	}
	
	public String toString() {
		StringBuilder text = new StringBuilder();
		for(int i = 0; i < items.length; i++) {
			if(items[i] != null) {
				text.append(i == heldItemSlot ? "*" : "").append(i).append(' ').append(items[i]).append('\n');
			}
		}
		return text.toString();
	}
}
