// Stand-in for NeoForge, not served here.
package net.neoforged.fml.config;

/**
 * Only COMMON exists in this stub; NeoForge also has CLIENT and SERVER.
 */
public class ModConfig {
	public enum Type {
		COMMON
	}
}
