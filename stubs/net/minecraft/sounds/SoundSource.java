// Stand-in for Minecraft, not served here.
package net.minecraft.sounds;

public enum SoundSource {
	NEUTRAL
}
