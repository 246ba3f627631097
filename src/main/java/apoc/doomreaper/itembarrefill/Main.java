/*
 * Bukkit plugin listener that refills the held slot from another inventory stack of the same type
 * id in three cases: when a worn-out tool breaks a block, when the last block of a held stack is
 * placed, and when the food level rises. onEnable registers the object for its own handlers. Each
 * handler scans the inventory contents except the held slot and picks a matching stack. It then
 * copies that stack's data, durability and amount onto the held ItemStack, clears the source slot
 * and calls updateInventory.
 */
package apoc.doomreaper.itembarrefill;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Off by default; debug() logs only while this is true.
	 */
	boolean debug = false;
	
	/**
	 * Writes a message to console if debug is on.
	 * 
	 * @param input the text to write to console
	 */
	public void debug(String input) {
		if(debug) {
			getLogger().log(Level.INFO, input);
		}
	}
	
	public void cMessage(String message) {
	    System.out.println(message);
	  }
	
	public void onEnable() {
		// The three @EventHandler methods below receive events only once this registration has
		// run.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		
	}
	
	private static boolean isTool(Material material) {
		// Matching is by numeric id, so ids between the listed ranges, such as 259 to 266 or 280
		// to 282, return false.
		int id = material.getId();
		
		switch(id) {
			case 256: case 257: case 258: // iron shovel, pickaxe, axe
			case 267: case 268: case 269: case 270: case 271: // iron sword, wooden sword and tools
			case 272: case 273: case 274: case 275: case 276: // stone sword and tools, diamond sword
			case 277: case 278: case 279: // diamond tools
			case 283: case 284: case 285: case 286: // gold sword and tools
			case 290: case 291: case 292: case 293: case 294: // hoes
				return true;
				
			default:
				return false;
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		debug("event listener(block break)");
		
		if(event.isCancelled()) {
			return;
		}
		
		Player player = event.getPlayer();
		PlayerInventory inventory = player.getInventory();
		ItemStack itemInHand = inventory.getItemInHand();
		Material material = Material.getMaterial(itemInHand.getTypeId());
		int slot = inventory.getHeldItemSlot();
		ItemStack[] items = inventory.getContents();
		
		// Acts only when the held item is a listed tool whose durability value equals the
		// material's maximum, meaning it has taken its full damage.
		if(!(material.isBlock()) && isTool(material) && inventory.getItemInHand().getDurability() == material.getMaxDurability()) {
			debug("first if statement(block break)");
			
			ItemStack itemNext = null;
			int itemNextSlot = -1;
			
			for(int i = 0; i < items.length; i++) {
				debug("for loop(block break)");
				ItemStack item = items[i];
				
				if(i == slot || item == null || item.getTypeId() != itemInHand.getTypeId() || item.getAmount() <= 0) {
					continue;
				}
				
				// Keeps the candidate with the highest damage value; spares at 10 and 40 yield the
				// one at 40, so the most worn spare is used first.
				if(itemNext == null || itemNext.getDurability() < item.getDurability()) {
					debug("if statement in for loop(block break)");
					itemNext = item;
					itemNextSlot = i;
				}
			}
			
			if(itemNext != null) {
				debug("second if statement(block break)");
				itemInHand.setData(items[itemNextSlot].getData());
				// The held stack gets the spare's damage minus one, so a spare at 40 leaves the
				// hand at 39.
				itemInHand.setDurability((short)(items[itemNextSlot].getDurability()-1));
				itemInHand.setAmount(items[itemNextSlot].getAmount());
				
				// Strips the worn tool's enchantments so that only the spare's remain after the
				// copy below.
				Set<Enchantment> set = itemInHand.getEnchantments().keySet();
		        Iterator<Enchantment> i = set.iterator();

		        while (i.hasNext())
		        {
		        	debug("second for loop(block break)");
		            Enchantment enchantment = i.next();

		            itemInHand.removeEnchantment(enchantment);
		        }
		        
		        // Any exception while adding is ignored, so the refill still goes on to clear the
		        // source slot.
		        try
		        {
		            itemInHand.addEnchantments(items[itemNextSlot].getEnchantments());
		        }
		        catch (Exception e)
		        {

		        }
		        
				// Clearing the source after copying moves the spare rather than duplicating it.
				inventory.clear(itemNextSlot);
				
				player.updateInventory();
			}
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		if(event.isCancelled()) {
			return;
		}
		
		Player player = event.getPlayer();
		PlayerInventory inventory = player.getInventory();
		ItemStack itemInHand = inventory.getItemInHand();
		int slot = inventory.getHeldItemSlot();		
		
		// Refills only when the placed block came from a stack of exactly one.
		if(player.getItemInHand().getAmount() != 1) {
			return;
		}

		ItemStack[] items = inventory.getContents();
			
		ItemStack itemNext = null;
			
		int itemNextSlot = -1;
		
		for(int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
		
			if(i == slot || item == null || item.getTypeId() != itemInHand.getTypeId() || item.getAmount() <= 0) {
				continue;
			} else if(itemInHand.getData().getItemTypeId() > 421) {
				continue;
			} else if(itemInHand.getData().getItemTypeId() == 181) {
				continue;
			}
			
			// Prefers the smallest matching stack; spares of 5 and 20 mean the 5-stack is moved.
			if(itemNext == null || itemNext.getAmount() > item.getAmount()) {
				itemNext = item;
				itemNextSlot = i;
			}
		}

		if(itemNext != null) {
			itemInHand.setData(items[itemNextSlot].getData());
			itemInHand.setDurability(items[itemNextSlot].getDurability());
			// Sets the spare's amount plus one, so a spare of 5 gives the held stack 6.
			itemInHand.setAmount(items[itemNextSlot].getAmount()+1);
				
			inventory.clear(itemNextSlot);
				
			player.updateInventory();
		}
	}
	
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent event) {
		if(!(event.getEntity() instanceof Player)) {
			return;
		}
		
		Player player = (Player)event.getEntity();
		
		// Only this handler checks a permission; the block handlers run for every player.
		if(!(player.hasPermission("autoreplace"))) {
			return;
		}
			
		// Continues only when the new food level is above the current one.
		if(event.getFoodLevel() <= player.getFoodLevel()) {
			return;
		}
		
		PlayerInventory inventory = player.getInventory();
		ItemStack itemInHand = inventory.getItemInHand();
		int slot = inventory.getHeldItemSlot();
			
		if(itemInHand.getAmount() != 0) {
			return;
		}

		ItemStack[] items = inventory.getContents();
			
		ItemStack itemNextPrio = null;
		ItemStack itemNext = null;
			
		int itemNextPrioSlot = -1;
		int itemNextSlot = -1;
		
		for(int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
		
			if(i == slot || item == null || item.getTypeId() != itemInHand.getTypeId() || item.getAmount() <= 0) {
				continue;
			}
			
			// Stacks whose data byte matches the held item go to the priority pick and the rest to
			// the fallback; in each, the smallest amount wins.
			if(item.getData().getData() == itemInHand.getData().getData()) {
				if(itemNextPrio == null || itemNextPrio.getAmount() > item.getAmount()) {
					itemNextPrio = item;
					itemNextPrioSlot = i;
				}
			} else {
				if(itemNext == null || itemNext.getAmount() > item.getAmount()) {
					itemNext = item;
					itemNextSlot = i;
				}
			}
		}

		// A same-data match overrides the fallback, so another variant is used only when no exact
		// match exists.
		if(itemNextPrio != null) {
			itemNext = itemNextPrio;
			itemNextSlot = itemNextPrioSlot;
		}
			
		if(itemNext != null) {
			itemInHand.setData(items[itemNextSlot].getData());
			itemInHand.setDurability(items[itemNextSlot].getDurability());
			itemInHand.setAmount(items[itemNextSlot].getAmount());
				
			inventory.clear(itemNextSlot);
				
			player.updateInventory();
		}
	}
	
}
