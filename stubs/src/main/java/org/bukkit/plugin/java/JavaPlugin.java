// Stand-in for the Bukkit API: a plug-in, its plugin.yml and its folder plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final File dataFolder = new File("plugins", (String) description.get("name"));
    private final File configFile = new File(dataFolder, "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {}

    public void onDisable() {}

    public File getDataFolder() { return dataFolder; }

    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }

    public void saveDefaultConfig() {
        try {
            dataFolder.mkdirs();
            if (!configFile.exists()) {
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Bukkit also attaches the bundled config.yml as defaults, which this stub does not.
            config = YamlConfiguration.loadConfiguration(configFile);
        }
        return config;
    }

    public Command getCommand(String name) {
        // Without setExecutor, running the command throws here, while Bukkit falls back to the
        // plug-in's own onCommand.
        return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, k -> new Command()) : null;
    }
}
