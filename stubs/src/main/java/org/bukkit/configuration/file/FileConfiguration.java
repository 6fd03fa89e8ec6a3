// Stand-in for the Bukkit API: no server can be had here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A configuration saved as YAML, with defaults that the getters fall back to. */
public class FileConfiguration extends ConfigurationSection {

	private final ConfigurationSection defaults = new ConfigurationSection(new LinkedHashMap<String, Object>());
	private final Options options = new Options();

	public class Options {

		private boolean copyDefaults;

		/** With true, save writes every default whose key is missing. */
		public Options copyDefaults(boolean copyDefaults) {
			this.copyDefaults = copyDefaults;
			return this;
		}
	}

	public FileConfiguration(Map<String, Object> map) {
		super(map);
	}

	public Options options() {
		return this.options;
	}

	public void addDefault(String path, Object value) {
		this.defaults.set(path, value);
	}

	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value != null ? value : this.defaults.get(path);
	}

	public void save(File file) throws IOException {
		if (this.options.copyDefaults) {
			this.defaults.getValues(true).forEach((path, value) -> {
				if (!(value instanceof Map) && super.get(path) == null) {
					this.set(path, value);
				}
			});
		}
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(dumperOptions).dump(this.map, writer);
		}
	}
}
