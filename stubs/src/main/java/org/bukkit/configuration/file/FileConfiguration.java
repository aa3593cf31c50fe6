// Stand-in for the Bukkit API: the top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

    protected Map<String, Object> root = new HashMap<>();

    public void set(String path, Object value) { root.put(path, value); }

    @SuppressWarnings("unchecked")
    public List<Map<?, ?>> getMapList(String path) { return (List<Map<?, ?>>) root.getOrDefault(path, List.of()); }

    public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(root)); }
}
