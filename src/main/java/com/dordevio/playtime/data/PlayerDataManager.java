package com.dordevio.playtime.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

public class PlayerDataManager {

    private static final Map<UUID, Set<String>> claimed = new HashMap<>();
    /**
     * Holds the whole-hour playtime count at the player's last claim, not a clock time.
     */
    private static final Map<UUID, Long> lastClaim = new HashMap<>(); // в часове

    public static void loadAll() {
    }

    public static void saveAll() {
    }

    public static boolean canClaim(Player player, long hoursPlayed) {
        // With no earlier claim, -1 allows the first claim at 2 hours: 2 - (-1) = 3. After a claim
        // at hour 5, the next is allowed at hour 8.
        long last = lastClaim.getOrDefault(player.getUniqueId(), -1L);
        return hoursPlayed - last >= 3; // на всеки 3 часа
    }

    public static void markClaimed(Player player, long hoursPlayed) {
        lastClaim.put(player.getUniqueId(), hoursPlayed);
    }

    public static Set<String> getClaimed(Player player) {
        return claimed.computeIfAbsent(player.getUniqueId(), k -> new HashSet<>());
    }

    public static void addClaimed(Player player, String id) {
        getClaimed(player).add(id);
    }

    public static void resetClaims(Player player) {
        claimed.remove(player.getUniqueId());
    }
}
