// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material material;
    private ItemMeta meta;

    public ItemStack(Material material) {
        this.material = material;
        this.meta = new ItemMeta();
    }

    /**
     * Gives this meta itself; Bukkit gives a copy.
     */
    public ItemMeta getItemMeta() { return meta; }

    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    @Override
    public String toString() { return material + " " + meta; }
}
