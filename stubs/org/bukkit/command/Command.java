// Stand-in for the server API.
package org.bukkit.command;

import java.util.List;

public interface Command { List<String> getAliases(); }
