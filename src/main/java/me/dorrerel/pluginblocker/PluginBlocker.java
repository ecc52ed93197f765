/*
 * Blocks player commands per world according to which plugin owns them. On enable, each loaded
 * world's config list of plugin names is copied into a lookup map; worlds without a config entry
 * get an empty list. Each typed command is resolved to its plugin command by stripping any
 * namespace, then by registered name, then by alias, and the result is memoized. The command is
 * cancelled when the player's world lists the owning plugin and the player lacks the bypass
 * permission.
 */
package me.dorrerel.pluginblocker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginBlocker extends JavaPlugin implements Listener {

    private HashMap<String, List<String>> lookup = new HashMap<>();
    /**
     * Maps lowercase command names to their resolved plugin command, including null for unresolved
     * ones, so later lookups skip the alias search.
     */
    private HashMap<String, PluginCommand> cache = new HashMap<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        for (World world : Bukkit.getWorlds()) {
            if (getConfig().isSet(world.getName())) {
                lookup.put(world.getName(),getConfig().getStringList(world.getName()));
            } else {
                lookup.put(world.getName(),new ArrayList<>());
            }
        }
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {

    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        String[] split = e.getMessage().split(" ");
        // Drops the leading slash and lowercases, so "/Home spawn" yields "home".
        String command = split[0].substring(1).toLowerCase(Locale.ENGLISH);
        PluginCommand pluginCommand;
        // Strip a namespace prefix such as "plugin:command" unless the full name is a command
        if (command.contains(":") && Bukkit.getPluginCommand(command) == null) {
            String[] parts = command.split(Pattern.quote(":"), -1);
            // "essentials:home" becomes "home"; "foo:" becomes "" because the -1 limit keeps the
            // trailing empty part.
            command = parts.length > 1 ? parts[1] : "";
        }
        if (cache.containsKey(command)) {
            pluginCommand = cache.get(command);
        } else {
            pluginCommand = Bukkit.getPluginCommand(command);
            // Fall back to searching the aliases of all known plugin commands
            if (pluginCommand == null) {
                for (Map.Entry<String, Command> entry : Bukkit.getCommandMap().getKnownCommands().entrySet()) {
                    // Aliases match case-insensitively, and the first match in the command map's
                    // iteration order wins.
                    if (entry.getValue() instanceof PluginCommand && containsIgnoreCase(entry.getValue().getAliases(), command)) {
                        pluginCommand = (PluginCommand) entry.getValue();
                        break;
                    }
                }
            }
            cache.put(command,pluginCommand);
        }
        if (pluginCommand != null) {
            List<String> plugins = lookup.get(e.getPlayer().getWorld().getName());
            // Worlds loaded after enable have no lookup entry, so nothing is blocked there.
            if (plugins != null && plugins.contains(pluginCommand.getPlugin().getName())) {
                if (!e.getPlayer().hasPermission("pluginblocker.bypass")) {
                    e.setCancelled(true);
                    e.getPlayer().sendMessage(ChatColor.RED + "This command is disabled in this world!");
                }
            }
        }
    }

    private static boolean containsIgnoreCase(List<String> values, String value) {
        for (String candidate : values) {
            if (candidate != null && candidate.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }
}
