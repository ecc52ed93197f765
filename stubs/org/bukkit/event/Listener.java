// Stand-in, not the real Minecraft server API.
package org.bukkit.event;

public interface Listener {}
