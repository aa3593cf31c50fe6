// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

    private String displayName;
    private List<String> lore;

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    /**
     * The caller's list is kept itself, while Bukkit copies the lines.
     */
    public void setLore(List<String> lore) { this.lore = lore; }

    @Override
    public String toString() { return lore == null ? displayName : displayName + " " + lore; }
}
