// Stand-in for the Bukkit API: the materials the plug-in and config.yml use.
package org.bukkit;

import java.util.Arrays;

public enum Material {
    RED_CONCRETE, ORANGE_CONCRETE, YELLOW_CONCRETE, LIME_CONCRETE, LIGHT_BLUE_CONCRETE, PURPLE_CONCRETE,
    PINK_CONCRETE, APPLE, PLAYER_HEAD, LIME_DYE, DIAMOND, GOLDEN_APPLE, EMERALD;

    public static Material getMaterial(String name) {
        return Arrays.stream(values()).filter(material -> material.name().equals(name)).findFirst().orElse(null);
    }
}
