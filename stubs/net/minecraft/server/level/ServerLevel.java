// Stand-in for Minecraft, not served here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public record Sent(ParticleOptions type, int count) {
	}

	public final List<Sent> particlesSent = new ArrayList<>();

	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		// Only records; Minecraft sends to players and counts them.
		particlesSent.add(new Sent(type, count));
		return count;
	}
}
