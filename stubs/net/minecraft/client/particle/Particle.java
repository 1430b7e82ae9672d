// Stand-in for Minecraft, not served here.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected double x, y, z, xd, yd, zd;
	protected int lifetime = 60;

	/**
	 * Drops level, unlike Minecraft's Particle, which keeps it.
	 */
	protected Particle(ClientLevel level, double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setParticleSpeed(double xd, double yd, double zd) {
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
	}

	public void setLifetime(int lifetime) {
		this.lifetime = lifetime;
	}
}
