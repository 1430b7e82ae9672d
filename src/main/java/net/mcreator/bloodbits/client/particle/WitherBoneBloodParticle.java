/*
 * Client quad particle produced by the provider from a position and velocity, drawn with its set's
 * first sprite and lasting 20 ticks.
 */
package net.mcreator.bloodbits.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public class WitherBoneBloodParticle extends SingleQuadParticle {
	/**
	 * The lambda forwards position and velocity and discards the type and random source it
	 * receives.
	 */
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, vx, vy, vz, random) -> new WitherBoneBloodParticle(level, x, y, z, vx, vy, vz, spriteSet);
	}

	protected WitherBoneBloodParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		// Every instance has the same sprite and lifetime, so only the spawn velocity tells
		// instances apart.
		super(level, x, y, z, spriteSet.first());
		this.setParticleSpeed(vx, vy, vz);
		this.setLifetime(20);
	}
}
