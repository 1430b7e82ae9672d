/*
 * Binds each particle type to the client factory that creates and draws it. The class subscribes
 * only on the client, so the particle classes are not loaded on a dedicated server. The types are
 * already registered when the provider event fires, which is why the holders' get() calls are
 * valid here. Each registerSpriteSet call couples one type with a provider that receives that
 * type's sprite set.
 */
package net.mcreator.bloodbits.init;

import net.mcreator.bloodbits.client.particle.BloodEndParticle;
import net.mcreator.bloodbits.client.particle.BloodEndsplashParticle;
import net.mcreator.bloodbits.client.particle.BloodParticle;
import net.mcreator.bloodbits.client.particle.BloodSlimeParticle;
import net.mcreator.bloodbits.client.particle.BloodSlimesplashParticle;
import net.mcreator.bloodbits.client.particle.BloodsplashParticle;
import net.mcreator.bloodbits.client.particle.BoneBlood2Particle;
import net.mcreator.bloodbits.client.particle.BoneBloodParticle;
import net.mcreator.bloodbits.client.particle.NetherBloodParticle;
import net.mcreator.bloodbits.client.particle.NetherBloodsplashParticle;
import net.mcreator.bloodbits.client.particle.SparksParticle;
import net.mcreator.bloodbits.client.particle.WitherBoneBlood2Particle;
import net.mcreator.bloodbits.client.particle.WitherBoneBloodParticle;
import net.minecraft.core.particles.ParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class BloodbitsModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// The provider method reference is given the sprite set loaded for this type and returns
		// the factory used whenever this particle is spawned. Pairing a type with the wrong class
		// gives it the other particle's behavior while it still uses this type's sprites.
		event.registerSpriteSet(BloodbitsModParticleTypes.BLOOD.get(), BloodParticle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.BLOOD_END.get(), BloodEndParticle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.NETHER_BLOOD.get(), NetherBloodParticle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.BLOODSPLASH.get(), BloodsplashParticle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.BLOOD_ENDSPLASH.get(), BloodEndsplashParticle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.NETHER_BLOODSPLASH.get(), NetherBloodsplashParticle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.SPARKS.get(), SparksParticle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.BLOOD_SLIME.get(), BloodSlimeParticle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.BLOOD_SLIMESPLASH.get(), BloodSlimesplashParticle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.BONE_BLOOD.get(), BoneBloodParticle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.BONE_BLOOD_2.get(), BoneBlood2Particle::provider);
		event.registerSpriteSet(BloodbitsModParticleTypes.WITHER_BONE_BLOOD.get(), WitherBoneBloodParticle::provider);
		// A type registered in BloodbitsModParticleTypes but left out of this list has no
		// provider, so no particle is created for it on the client.
		event.registerSpriteSet(BloodbitsModParticleTypes.WITHER_BONE_BLOOD_2.get(), WitherBoneBlood2Particle::provider);
	}
}
