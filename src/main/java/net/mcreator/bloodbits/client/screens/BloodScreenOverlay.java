/*
 * After each GUI frame, draws five full-screen textures over the view: four blood layers, then a
 * low-health layer. Each layer's opacity comes from a ScreenControl procedure that reads the
 * client's player. Nothing is drawn until a client player exists, and because the layers are drawn
 * in a fixed order, later ones lie over earlier ones.
 */
package net.mcreator.bloodbits.client.screens;

import net.mcreator.bloodbits.BloodbitsMod;
import net.mcreator.bloodbits.procedures.ScreenControl1Procedure;
import net.mcreator.bloodbits.procedures.ScreenControl2Procedure;
import net.mcreator.bloodbits.procedures.ScreenControl3Procedure;
import net.mcreator.bloodbits.procedures.ScreenControl4Procedure;
import net.mcreator.bloodbits.procedures.ScreenControlHealthProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Draws the blood and low-health layers over the screen at the opacities of the client's player.
 */
@EventBusSubscriber(Dist.CLIENT)
public class BloodScreenOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Post event) {
		// There is no client player before a world is joined, so no layers are drawn then.
		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			// A layer at opacity 0 is still blitted with alpha 0, so a frame with a player always
			// holds five blits.
			blit(event.getGuiGraphics(), "blood_1", ScreenControl1Procedure.execute(entity));
			blit(event.getGuiGraphics(), "blood_2", ScreenControl2Procedure.execute(entity));
			blit(event.getGuiGraphics(), "blood_3", ScreenControl3Procedure.execute(entity));
			blit(event.getGuiGraphics(), "blood_4", ScreenControl4Procedure.execute(entity));
			blit(event.getGuiGraphics(), "low_health", ScreenControlHealthProcedure.execute(entity));
		}
	}

	private static void blit(GuiGraphics guiGraphics, String texture, double alpha) {
		int w = guiGraphics.guiWidth();
		int h = guiGraphics.guiHeight();
		// The whole texture is stretched over the whole GUI: offsets of 0 and w by h as both the
		// draw size and the texture size map it one to one onto the screen. The double alpha is
		// narrowed to float for a white tint of that opacity.
		guiGraphics.blit(Identifier.fromNamespaceAndPath(BloodbitsMod.MODID, "textures/screens/" + texture + ".png"), 0, 0, 0, 0, w, h, w, h, ARGB.white((float) alpha));
	}
}
