// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // Malformed YAML throws here, while Bukkit logs it and returns an empty configuration.
            config.root = new Yaml().load(Files.readString(file.toPath()));
        } catch (IOException e) {
            // an empty configuration
        }
        return config;
    }
}
