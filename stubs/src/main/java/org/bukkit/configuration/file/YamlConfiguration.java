// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) {
			return new YamlConfiguration(new LinkedHashMap<String, Object>());
		}
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			return new YamlConfiguration(withStringKeys(new Yaml().load(reader)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** YAML reads a key such as 1 as a number; paths are strings. */
	private static Map<String, Object> withStringKeys(Object value) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (value instanceof Map) {
			((Map<?, ?>) value).forEach((key, inner) -> map.put(String.valueOf(key),
					inner instanceof Map ? withStringKeys(inner) : inner));
		}
		return map;
	}
}
