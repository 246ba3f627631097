// Stand-in for Bukkit's Material: a few item types with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0, 0), DIRT(3, 0), COBBLESTONE(4, 0), STICK(280, 0), BREAD(297, 0), RAW_FISH(349, 0), IRON_PICKAXE(257, 250);
	
	private final int id;
	private final short maxDurability;
	
	Material(int id, int maxDurability) {
		this.id = id;
		this.maxDurability = (short)maxDurability;
	}
	
	public int getId() {
		return id;
	}
	
	public boolean isBlock() {
		return id < 256;
	}
	
	public short getMaxDurability() {
		return maxDurability;
	}
	
	/**
	 * Only seven types exist, so other ids give null here, unlike Bukkit.
	 */
	public static Material getMaterial(int id) {
		for(Material material : values()) {
			if(material.id == id) {
				return material;
			}
		}
		return null;
	}
}
