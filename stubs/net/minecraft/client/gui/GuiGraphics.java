// Stand-in for Minecraft, not served here.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphics {
	public record Blit(Identifier texture, int x, int y, int width, int height, float alpha) {
	}

	/** The textured draws of this frame. */
	public final List<Blit> blits = new ArrayList<>();
	private final int width, height;

	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	public void blit(Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
		// Only records the draw, ignoring u, v and texture size; Minecraft renders it.
		blits.add(new Blit(texture, x, y, width, height, (color >>> 24) / 255f));
	}
}
