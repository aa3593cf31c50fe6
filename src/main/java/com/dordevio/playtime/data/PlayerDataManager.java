/*
 * Keeps two static maps keyed by player UUID: the reward ids already handed out and the playtime
 * hour of the last claim. loadAll fills both maps from the players list in data.yml, and saveAll
 * writes them back as one map per player. Between those two calls the GUI and RewardManager read
 * and change the maps in memory.
 */
package com.dordevio.playtime.data;

import com.dordevio.playtime.PlaytimeRewards;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerDataManager {

    private static final Map<UUID, Set<String>> claimed = new HashMap<>();
    private static final Map<UUID, Long> lastClaim = new HashMap<>(); // в часове

    private static File dataFile() {
        return new File(PlaytimeRewards.getInstance().getDataFolder(), "data.yml");
    }

    public static void loadAll() {
        // Each entry needs uuid, claimed and lastClaim keys, as saveAll writes them; a missing key
        // throws here.
        for (Map<?, ?> data : YamlConfiguration.loadConfiguration(dataFile()).getMapList("players")) {
            UUID uuid = UUID.fromString((String) data.get("uuid"));
            claimed.put(uuid, new HashSet<>((Collection<String>) data.get("claimed")));
            lastClaim.put(uuid, ((Number) data.get("lastClaim")).longValue());
        }
    }

    public static void saveAll() {
        YamlConfiguration data = new YamlConfiguration();
        // Only UUIDs present in claimed are written, and a player with no lastClaim entry is
        // stored as -1.
        data.set("players", claimed.keySet().stream().map(uuid -> new TreeMap<>(Map.of("uuid", uuid.toString(),
                "claimed", List.copyOf(claimed.get(uuid)), "lastClaim", lastClaim.getOrDefault(uuid, -1L)))).toList());
        try {
            data.save(dataFile());
        } catch (IOException e) {
            PlaytimeRewards.getInstance().getLogger().severe("Could not save data.yml: " + e.getMessage());
        }
    }

    public static boolean canClaim(Player player, long hoursPlayed) {
        // -1 means never claimed, so the first reward opens at 2 hours played: 2 - (-1) = 3.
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
        // lastClaim is left as it is, so the 3-hour wait still applies after the claimed set is
        // cleared.
        claimed.remove(player.getUniqueId());
    }
}
