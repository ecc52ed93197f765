// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.World;

public final class PlayerCommandPreprocessEvent {
    public record Player(World getWorld) {
        /**
         * Permissions come from JVM system properties here, not Bukkit's permission system.
         */
        public boolean hasPermission(String name) { return Boolean.getBoolean(name); }
        public void sendMessage(String message) { System.out.println(message); }
    }

    private final Player player;
    private final String message;
    private boolean cancelled;

    public PlayerCommandPreprocessEvent(Player player, String message) { this.player = player; this.message = message; }
    public Player getPlayer() { return player; }
    public String getMessage() { return message; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
