/*
 * Plugin entry point: on enable it writes the default config, builds the reward list from it,
 * loads saved claim data and binds the playtime command, and on disable it writes the claim data
 * back to disk.
 */
package com.dordevio.playtime;

import com.dordevio.playtime.commands.PlaytimeCommand;
import com.dordevio.playtime.data.PlayerDataManager;
import com.dordevio.playtime.rewards.RewardManager;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaytimeRewards extends JavaPlugin {

    private static PlaytimeRewards instance;
    private RewardManager rewardManager;

    @Override
    public void onEnable() {
        // Set first, because PlayerDataManager reaches the data folder through getInstance during
        // loadAll.
        instance = this;
        saveDefaultConfig();

        rewardManager = new RewardManager(this);
        PlayerDataManager.loadAll();

        getCommand("playtime").setExecutor(new PlaytimeCommand());
    }

    @Override
    public void onDisable() {
        PlayerDataManager.saveAll();
    }

    public static PlaytimeRewards getInstance() {
        return instance;
    }

    public RewardManager getRewardManager() {
        return rewardManager;
    }
}
