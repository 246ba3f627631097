// Stand-in for Bukkit's FoodLevelChangeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class FoodLevelChangeEvent {
	private final Entity entity;
	/**
	 * Fixed here; Bukkit's level is settable and cancellable.
	 */
	private final int foodLevel;
	
	public FoodLevelChangeEvent(Entity entity, int foodLevel) {
		this.entity = entity;
		this.foodLevel = foodLevel;
	}
	
	public Entity getEntity() {
		return entity;
	}
	
	public int getFoodLevel() {
		return foodLevel;
	}
}
