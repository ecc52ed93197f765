// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public record Config(Map<String, Object> values) {
        /**
         * Only top-level keys are looked up here, whereas Bukkit's configuration also resolves
         * dotted paths into nested sections.
         */
        public boolean isSet(String path) { return values.containsKey(path); }
        public List<String> getStringList(String path) {
            return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
        }
    }

    private final Path file = Path.of("plugins", description().get("name"), "config.yml");
    private Config config;

    public static Map<String, String> description() { return new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml")); }

    public void onEnable() {}
    public void onDisable() {}

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), file);
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public Config getConfig() {
        try {
            if (config == null) {
                config = new Config(new Yaml().load(Files.readString(file)));
            }
            return config;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
