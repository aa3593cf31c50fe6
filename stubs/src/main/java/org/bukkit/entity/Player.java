// Stand-in for the Bukkit API: a player, whose UUID and inventory go with the name; what the player sees is printed.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

    private static final Map<String, Inventory> inventories = new HashMap<>();

    private final String name;
    private final int playTicks;
    private Inventory openInventory;

    public Player(String name, int playTicks) {
        this.name = name;
        this.playTicks = playTicks;
    }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    /**
     * Every statistic returns the ticks given at join, unlike Bukkit.
     */
    public int getStatistic(Statistic statistic) { return playTicks; }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    public Inventory getInventory() { return inventories.computeIfAbsent(name, k -> new Inventory(36, name)); }

    /**
     * This is null with nothing open, while Bukkit never returns null.
     */
    public Inventory getOpenInventory() { return openInventory; }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("opened " + inventory);
    }

    public void closeInventory() {
        openInventory = null;
        sendMessage("closed the inventory");
    }
}
