// Stand-in, not the real Minecraft server API.
package org.bukkit;

public interface World { String getName(); }
