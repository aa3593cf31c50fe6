// Stand-in for the Bukkit API: a player, whose UUID comes from the name; what the player sees is printed.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

    private final String name;
    private final int playTicks;
    private final Inventory inventory;
    private Inventory openInventory;

    public Player(String name, int playTicks) {
        this.name = name;
        this.playTicks = playTicks;
        this.inventory = new Inventory(36, name);
    }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public int getStatistic(Statistic statistic) { return playTicks; }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    public Inventory getInventory() { return inventory; }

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
