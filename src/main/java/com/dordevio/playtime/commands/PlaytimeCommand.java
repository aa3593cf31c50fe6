/*
 * Opens a new reward menu for a player who runs the command, refuses any other sender with an
 * error message, and always reports the command as handled.
 */
package com.dordevio.playtime.commands;

import com.dordevio.playtime.gui.RewardGUI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlaytimeCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cТази команда е само за играчи!");
            return true;
        }
        new RewardGUI().open((Player) sender);
        return true;
    }
}
