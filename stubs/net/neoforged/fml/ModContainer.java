// Stand-in for NeoForge, not served here.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	private final String modId;
	private final Path gameDir;

	public ModContainer(String modId, Path gameDir) {
		this.modId = modId;
		this.gameDir = gameDir;
	}

	/** Reads the values that have their default's type, then writes back every value and comment. */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		Path file = gameDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
		file.getParent().toFile().mkdirs();
		// Loads and saves at once, where NeoForge only registers the config and loads it later
		// through its tracker.
		try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build()) {
			config.load();
			for (ModConfigSpec.ConfigValue<?> value : spec.values()) {
				load(config, value);
				config.setComment(value.path, value.comment);
			}
			config.save();
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> void load(CommentedFileConfig config, ModConfigSpec.ConfigValue<T> value) {
		Object stored = config.get(value.path);
		boolean fits = value.defaultValue instanceof List ? stored instanceof List : value.defaultValue.getClass().isInstance(stored);
		value.set(fits ? (T) stored : value.defaultValue);
		config.set(value.path, value.get());
	}
}
