// Stand-in for the Bukkit API, not the real one: config.yml read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Map<String, Object> loaded = new Yaml().load(reader);
				if (loaded != null) {
					values.putAll(loaded);
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + file, e);
			}
		}
	}

	public void addDefault(String key, Object value) {
		defaults.put(key, value);
	}

	/**
	 * Returns this configuration itself, unlike Bukkit, where options() returns a separate
	 * FileConfigurationOptions object.
	 */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public String getString(String key) {
		Object value = values.getOrDefault(key, defaults.get(key));
		return value == null ? null : value.toString();
	}

	public void save() throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>(values);
		if (copyDefaults) {
			defaults.forEach(saved::putIfAbsent);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(saved, writer);
		}
	}
}
