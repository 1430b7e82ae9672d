// Stand-in for Minecraft, not served here.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	/**
	 * Holds only doubles, unlike Minecraft's any-tag map.
	 */
	private final Map<String, Double> values = new HashMap<>();

	public double getDoubleOr(String key, double fallback) {
		return values.getOrDefault(key, fallback);
	}

	public void putDouble(String key, double value) {
		values.put(key, value);
	}
}
