/*
 * Builds a 54-slot chest menu and handles clicks in it to hand out playtime rewards. open() fills
 * the menu and registers this object as a click listener. onClick() picks out the menu by its
 * title and cancels every click in it. A click on the claim head checks PlayerDataManager.canClaim
 * and free inventory space, then gives one item from the plugin's reward manager, records the
 * claim, closes the menu and unregisters the listener.
 */
package com.dordevio.playtime.gui;

import com.dordevio.playtime.PlaytimeRewards;
import com.dordevio.playtime.data.PlayerDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RewardGUI implements Listener {

    private static final String GUI_TITLE = "Playtime Награди!";
    private final PlaytimeRewards plugin;

    public RewardGUI() {
        this.plugin = PlaytimeRewards.getInstance();
    }

    public void open(Player player) {
        Inventory inv = Bukkit.createInventory(null, 54, GUI_TITLE);

        fillColoredBlocks(inv);
        setCenterItems(inv, player);

        // A listener is registered on every open and removed after a successful claim; each leaves alone
        // a click that an earlier one has cancelled, so a click is handled once.
        Bukkit.getPluginManager().registerEvents(this, plugin);
        player.openInventory(inv);
    }

    private void fillColoredBlocks(Inventory inv) {
        // Map.of has no fixed iteration order, so the order in which the seven colours repeat can
        // differ between runs.
        Map<Material, String> coloredBlocks = Map.of(
                Material.RED_CONCRETE, "§cНагради за playtime!",
                Material.ORANGE_CONCRETE, "§6Награди за playtime!",
                Material.YELLOW_CONCRETE, "§eНагради за playtime!",
                Material.LIME_CONCRETE, "§aНагради за playtime!",
                Material.LIGHT_BLUE_CONCRETE, "§bНагради за playtime!",
                Material.PURPLE_CONCRETE, "§5Награди за playtime!",
                Material.PINK_CONCRETE, "§dНагради за playtime!"
        );

        List<Material> mats = new ArrayList<>(coloredBlocks.keySet());
        int index = 0;

        // Slot is row * 9 + col, so the 15 blocks fill slots 11–15, 20–24 and 29–33. The seven
        // colours cycle by index modulo 7, so the first colour appears three times.
        for (int row = 1; row <= 3; row++) {
            for (int col = 2; col <= 6; col++) {
                Material mat = mats.get(index % mats.size());
                ItemStack block = new ItemStack(mat);
                ItemMeta meta = block.getItemMeta();
                meta.setDisplayName(coloredBlocks.get(mat));
                block.setItemMeta(meta);
                inv.setItem(row * 9 + col, block);
                index++;
            }
        }
    }

    private void setCenterItems(Inventory inv, Player player) {
        ItemStack apple = new ItemStack(Material.APPLE);
        ItemMeta appleMeta = apple.getItemMeta();
        appleMeta.setDisplayName("§cPlaytime Награди!");
        apple.setItemMeta(appleMeta);
        // Slots 39–41 sit in the row below the blocks, with the claim head in the middle at slot
        // 40.
        inv.setItem(39, apple);

        inv.setItem(40, getClaimHead());

        // PLAY_ONE_MINUTE се брои в тикове (20 на секунда)
        long playtimeTicks = player.getStatistic(Statistic.PLAY_ONE_MINUTE);
        // For example, 90,000 ticks gives 4,500 seconds, which displays as 1h 15m.
        long seconds = playtimeTicks / 20;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;

        ItemStack limeDye = new ItemStack(Material.LIME_DYE);
        ItemMeta meta = limeDye.getItemMeta();
        meta.setDisplayName("§aPlaytime");
        meta.setLore(List.of("§7Играл си за:", "§b" + hours + "h " + minutes + "m"));
        limeDye.setItemMeta(meta);
        inv.setItem(41, limeDye);
    }

    private ItemStack getClaimHead() {
        ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta meta = skull.getItemMeta();
        meta.setDisplayName("§bClaim Reward");
        skull.setItemMeta(meta);
        return skull;
    }

    @EventHandler(ignoreCancelled = true)
    public void onClick(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player)) return;
        Player player = (Player) e.getWhoClicked();

        // The menu is recognised only by its title, since the inventory is created with no holder.
        if (!e.getView().getTitle().equals(GUI_TITLE)) return;
        // Cancelling stops items from being taken out of or put into the menu, whichever slot is
        // clicked.
        e.setCancelled(true);

        if (e.getSlot() == 40) {
            long playtimeTicks = player.getStatistic(Statistic.PLAY_ONE_MINUTE);
            // One hour is 72,000 ticks, and integer division rounds down, so 143,999 ticks counts
            // as 1 hour.
            long hoursPlayed = playtimeTicks / (20 * 60 * 60);

            if (!PlayerDataManager.canClaim(player, hoursPlayed)) {
                player.sendMessage("§cТрябва да изчакаш преди да вземеш следващата награда!");
                return;
            }
            // This check runs before a reward is drawn, so a full inventory costs the player
            // nothing and records no claim.
            if (player.getInventory().firstEmpty() == -1) {
                player.sendMessage("§cИнвентарът ти е пълен!");
                return;
            }

            ItemStack reward = plugin.getRewardManager().getRandomReward(player);
            // With a null reward, nothing is marked claimed, and both the menu and this listener
            // stay open.
            if (reward != null) {
                player.getInventory().addItem(reward);
                player.sendMessage("§aТи получи: §f" + reward.getItemMeta().getDisplayName());

                PlayerDataManager.markClaimed(player, hoursPlayed);

                player.closeInventory();
                // unregisterAll(this) removes only this instance's handlers, not those of other
                // open menus.
                HandlerList.unregisterAll(this);
            }
        }
    }
}
