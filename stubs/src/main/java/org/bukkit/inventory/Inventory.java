// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() { return title; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    public int firstEmpty() { return Arrays.asList(items).indexOf(null); }

    public void addItem(ItemStack item) {
        // With no empty slot this throws, while Bukkit returns the leftovers; stacks are never
        // merged here.
        setItem(firstEmpty(), item);
        System.out.println("[" + title + "] received " + item);
    }

    @Override
    public String toString() {
        String text = title + " (" + items.length + " slots)";
        for (int slot = 0; slot < items.length; slot++) {
            text += items[slot] == null ? "" : "\n  " + slot + ": " + items[slot];
        }
        return text;
    }
}
