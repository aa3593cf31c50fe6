/*
 * Reads the rewards list from config once, at construction, and hands out random rewards so a
 * player gets each one before any repeats. The set of ids already given lives in
 * PlayerDataManager; this class reads, adds to and clears it.
 */
package com.dordevio.playtime.rewards;

import com.dordevio.playtime.PlaytimeRewards;
import com.dordevio.playtime.data.PlayerDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RewardManager {

    private final List<RewardItem> allRewards = new ArrayList<>();

    public RewardManager(PlaytimeRewards plugin) {
        FileConfiguration config = plugin.getConfig();
        for (Map<?, ?> rewardData : config.getMapList("rewards")) {
            String mat = (String) rewardData.get("material");
            String name = (String) rewardData.get("name");
            // An entry whose material, after upper-casing, matches no Material is dropped without
            // notice.
            Material material = Material.getMaterial(mat.toUpperCase());
            if (material != null) {
                ItemStack item = new ItemStack(material);
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(name.replace("&", "§"));
                item.setItemMeta(meta);
                // The raw name, & codes included, is the id stored as claimed, so two entries with
                // the same name count as one.
                allRewards.add(new RewardItem(name, item));
            }
        }
    }

    public ItemStack getRandomReward(Player player) {
        Set<String> claimed = PlayerDataManager.getClaimed(player);

        List<RewardItem> unclaimed = new ArrayList<>();
        for (RewardItem r : allRewards) {
            if (!claimed.contains(r.id())) {
                unclaimed.add(r);
            }
        }

        // Once every reward has been given, the player's set is cleared and the full list is drawn
        // from again.
        if (unclaimed.isEmpty()) {
            PlayerDataManager.resetClaims(player);
            unclaimed.addAll(allRewards);
        }

        // Still empty only when the config yielded no rewards.
        if (unclaimed.isEmpty()) {
            return null;
        }

        RewardItem chosen = unclaimed.get(new Random().nextInt(unclaimed.size()));
        PlayerDataManager.addClaimed(player, chosen.id());

        return chosen.item();
    }


    private record RewardItem(String id, ItemStack item) {}
}
