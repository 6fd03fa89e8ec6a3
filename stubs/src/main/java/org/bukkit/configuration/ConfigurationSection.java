// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/** Dotted paths into nested maps; a map at a path is a section. */
public class ConfigurationSection {

	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> section(Object value) {
		return (Map<String, Object>) value;
	}

	public Object get(String path) {
		Object value = this.map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = section(value).get(key);
		}
		return value;
	}

	/** A null value removes the key. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = this.map;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				if (value == null) {
					return;
				}
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = section(section.get(keys[i]));
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		Object value = this.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = this.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean isConfigurationSection(String path) {
		return this.get(path) instanceof Map;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = this.get(path);
		return value instanceof Map ? new ConfigurationSection(section(value)) : null;
	}

	/** The keys and values here; deep adds those of nested sections under their dotted paths. */
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		this.map.forEach((key, value) -> {
			values.put(key, value);
			if (deep && value instanceof Map) {
				new ConfigurationSection(section(value)).getValues(true)
						.forEach((inner, innerValue) -> values.put(key + "." + inner, innerValue));
			}
		});
		return values;
	}
}
