// Stand-in for the Bukkit API, which a real server supplies.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

/**
 * Top-level keys of a YAML file, read and written by SnakeYAML. Item stacks, alone or in lists,
 * are stored as maps and come back as item stacks.
 */
public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * A missing or empty file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
				Map<String, Object> map = new Yaml().load(in);
				if (map != null)
					for (Map.Entry<String, Object> e : map.entrySet())
						config.values.put(e.getKey(), convert(e.getValue(), false));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	/**
	 * Any number stored under the key, 0 when there is none.
	 */
	public double getDouble(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public List<?> getList(String path) {
		Object value = values.get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	/**
	 * Writes the file, creating missing parent folders.
	 */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : values.entrySet())
			map.put(e.getKey(), convert(e.getValue(), true));
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml().dump(map, out);
		}
	}

	@SuppressWarnings("unchecked")
	private static Object convert(Object value, boolean toFile) {
		if (toFile && value instanceof ItemStack)
			return ((ItemStack) value).serialize();
		if (!toFile && value instanceof Map && ((Map<?, ?>) value).containsKey("type"))
			return ItemStack.deserialize((Map<String, Object>) value);
		if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object o : (List<?>) value)
				list.add(convert(o, toFile));
			return list;
		}
		return value;
	}
}
