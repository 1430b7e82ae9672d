// Stand-in for Minecraft, not served here.
package net.minecraft.util;

public class Mth {
	/** Gives min when min >= max, else an int from min to max inclusive. */
	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : min + random.nextInt(max - min + 1);
	}
}
