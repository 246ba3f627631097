// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockBreakEvent {
	private final Player player;
	private boolean cancelled;
	
	public BlockBreakEvent(Player player) {
		this.player = player;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	/**
	 * Always false: there is no setCancelled here.
	 */
	public boolean isCancelled() {
		return cancelled;
	}
}
