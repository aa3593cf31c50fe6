// Stand-in for the Bukkit API: the top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.util.*;

public abstract class FileConfiguration {

    protected Map<String, Object> root = new HashMap<>();

    @SuppressWarnings("unchecked")
    public List<Map<?, ?>> getMapList(String path) { return (List<Map<?, ?>>) root.getOrDefault(path, List.of()); }
}
