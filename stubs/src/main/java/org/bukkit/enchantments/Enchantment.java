// Stand-in for Bukkit's Enchantment: a few kinds, used as keys of a stack's enchantments.
package org.bukkit.enchantments;

public enum Enchantment {
	DIG_SPEED, DURABILITY
}
