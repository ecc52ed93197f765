// Stand-in for the server API. Its main is the start.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    public interface PluginManager { void registerEvents(Listener listener, JavaPlugin plugin); }
    public interface CommandMap { Map<String, Command> getKnownCommands(); }

    private static final List<World> WORLDS = List.of(() -> "world", () -> "world_nether");
    private static final Map<String, Command> COMMANDS = Map.of("wand", new PluginCommand(() -> "Tools", List.of("w")),
            "other:wand", new PluginCommand(() -> "Other", List.of()));
    private static final List<Listener> LISTENERS = new ArrayList<>();

    public static List<World> getWorlds() { return WORLDS; }
    /**
     * The plugin argument is ignored here, unlike Bukkit.
     */
    public static PluginManager getPluginManager() { return (listener, plugin) -> LISTENERS.add(listener); }
    public static CommandMap getCommandMap() { return () -> COMMANDS; }
    public static PluginCommand getPluginCommand(String name) { return COMMANDS.get(name) instanceof PluginCommand c ? c : null; }

    public static void main(String[] args) throws Exception {
        ((JavaPlugin) Class.forName(JavaPlugin.description().get("main")).getConstructor().newInstance()).onEnable();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] line = in.nextLine().split(" ", 2);
            var event = new PlayerCommandPreprocessEvent(new PlayerCommandPreprocessEvent.Player(() -> line[0]), line[1]);
            for (Listener listener : LISTENERS) {
                for (var method : listener.getClass().getMethods()) {
                    // Every annotated method receives this event whatever its parameter type,
                    // without Bukkit's priority ordering or ignoreCancelled check.
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
                }
            }
            System.out.println(event.isCancelled() ? "cancelled" : "runs");
        }
    }
}
