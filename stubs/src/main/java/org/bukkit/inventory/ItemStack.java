// Stand-in for Bukkit's ItemStack: a stack's data value is its damage value.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();
	
	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}
	
	public int getTypeId() {
		return type.getId();
	}
	
	public int getAmount() {
		return amount;
	}
	
	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	public short getDurability() {
		return durability;
	}
	
	public void setDurability(short durability) {
		this.durability = durability;
	}
	
	public MaterialData getData() {
		return new MaterialData(type.getId(), (byte)durability);
	}
	
	public void setData(MaterialData data) {
		durability = data.getData();
	}
	
	public Map<Enchantment, Integer> getEnchantments() {
		return new HashMap<>(enchantments);
	}
	
	public void removeEnchantment(Enchantment enchantment) {
		enchantments.remove(enchantment);
	}
	
	/**
	 * No check here, whereas Bukkit throws if an enchantment or its level does not fit the item.
	 */
	public void addEnchantments(Map<Enchantment, Integer> enchantments) {
		this.enchantments.putAll(enchantments);
	}
	
	public String toString() {
		return type + " x" + amount + " damage " + durability + " " + enchantments;
	}
}
