// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {

    private final Player whoClicked;
    private final Inventory view;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory view, int slot) {
        this.whoClicked = whoClicked;
        this.view = view;
        this.slot = slot;
    }

    public Player getWhoClicked() { return whoClicked; }

    /**
     * This returns the clicked inventory itself, while Bukkit returns an InventoryView of the top
     * and bottom inventories.
     */
    public Inventory getView() { return view; }

    public int getSlot() { return slot; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
