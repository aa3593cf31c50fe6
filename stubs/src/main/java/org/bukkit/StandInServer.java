// Stand-in for a Minecraft server: it runs the plug-in of plugin.yml and the console lines until `stop`.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    private static final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            String[] words = line.split(" ");
            try {
                switch (words[0]) {
                    case "join" -> players.put(words[1], new Player(words[1], Integer.parseInt(words[2])));
                    // The executor's return value is ignored, whereas Bukkit sends the usage text
                    // from plugin.yml when it is false.
                    case "cmd" -> Objects.requireNonNull(plugin.getCommand(words[2]), "unknown command").execute(
                            words[1].equals("console") ? System.out::println : player(words[1]), words[2],
                            Arrays.copyOfRange(words, 3, words.length));
                    case "click" -> click(player(words[1]), Integer.parseInt(words[2]));
                    default -> throw new IllegalArgumentException("unknown line");
                }
            } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        plugin.onDisable();
    }

    private static void click(Player player, int slot) throws ReflectiveOperationException {
        Inventory view = Objects.requireNonNull(player.getOpenInventory(), "no open inventory");
        InventoryClickEvent event = new InventoryClickEvent(player, view, slot);
        // A copy of the list is walked, since a handler may unregister itself.
        for (Listener listener : new ArrayList<>(HandlerList.LISTENERS)) {
            for (Method method : listener.getClass().getMethods()) {
                EventHandler handler = method.getAnnotation(EventHandler.class);
                // Every public @EventHandler method gets the click event whatever its parameter
                // type, while Bukkit dispatches by the parameter's event class and also finds
                // non-public handlers.
                if (handler != null && !(handler.ignoreCancelled() && event.isCancelled())) {
                    method.invoke(listener, event);
                }
            }
        }
        if (!event.isCancelled() && view.getItem(slot) != null) {
            player.sendMessage("took " + view.getItem(slot));
            view.setItem(slot, null);
        }
    }

    private static Player player(String name) {
        return Objects.requireNonNull(players.get(name), "unknown player " + name);
    }
}
