// Stand-in for the server API.
package org.bukkit.command;

import java.util.List;

public record PluginCommand(Plugin getPlugin, List<String> getAliases) implements Command {
    public interface Plugin { String getName(); }
}
