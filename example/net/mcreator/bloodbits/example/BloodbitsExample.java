/*
 * Runs the mod as the loader would, then plays out a short scene. load builds a mod bus,
 * constructs BloodbitsMod on it, puts each listed subscriber on the bus that carries its events,
 * and posts the registration events in a fixed order. hurt, tick and render then post the game's
 * damage, tick and render events to the shared NeoForge bus, where the mod's procedures react.
 * main loads from the run directory and hurts several mobs on one server level. It then ticks a
 * one-health player ten times, printing the overlay alphas each time, and finally prints the
 * particles and sounds the level recorded.
 */
package net.mcreator.bloodbits.example;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.mcreator.bloodbits.BloodbitsMod;
import net.mcreator.bloodbits.client.screens.BloodScreenOverlay;
import net.mcreator.bloodbits.init.BloodbitsModParticles;
import net.mcreator.bloodbits.network.BloodbitsModVariables;
import net.mcreator.bloodbits.procedures.ArmorSparksProcedure;
import net.mcreator.bloodbits.procedures.DeathParticlesProcedure;
import net.mcreator.bloodbits.procedures.LowHealthProcedure;
import net.mcreator.bloodbits.procedures.ParticleTriggerProcedure;
import net.mcreator.bloodbits.procedures.ScreenBloodGetProcedure;
import net.mcreator.bloodbits.procedures.ScreenFadeProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Does the loader's part, and no more, then plays a short scene on a server level. The host
 * classes it drives are the stand-ins in stubs/.
 */
public class BloodbitsExample {
	/** The mod's @EventBusSubscriber classes, which the real loader finds by their annotation. */
	static final Class<?>[] SUBSCRIBERS = { BloodbitsModParticles.class, BloodbitsModVariables.class, BloodScreenOverlay.class, ParticleTriggerProcedure.class, ScreenBloodGetProcedure.class, ScreenFadeProcedure.class,
			LowHealthProcedure.class, DeathParticlesProcedure.class, ArmorSparksProcedure.class, BloodbitsModVariables.EventBusVariableHandlers.class };

	/** Loads the mod in gameDir, with each subscriber on the bus of its events; returns the particle providers. */
	public static RegisterParticleProvidersEvent load(Path gameDir) {
		// A new mod bus on each call means a repeated load, such as a test reloading after editing
		// the config, starts with no mod-bus listeners left from the last one.
		IEventBus modBus = BusBuilder.builder().build();
		// The mod id is read from the @Mod annotation, which holds MODID. The container gets the
		// game directory, which is where the config file is written (the tests read
		// config/bloodbits-common.toml under it).
		new BloodbitsMod(modBus, new ModContainer(BloodbitsMod.class.getAnnotation(Mod.class).value(), gameDir));
		for (Class<?> subscriber : SUBSCRIBERS) {
			// A class goes on the mod bus if any of its public @SubscribeEvent methods takes a
			// mod-bus event (an IModBusEvent) as its first parameter, as
			// BloodbitsModVariables.init does with RegisterPayloadHandlersEvent. Every other class
			// goes on the game bus. This assumes each annotated public method has at least one
			// parameter.
			boolean modEvents = Arrays.stream(subscriber.getMethods()).anyMatch(m -> m.isAnnotationPresent(SubscribeEvent.class) && IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
			IEventBus bus = modEvents ? modBus : NeoForge.EVENT_BUS;
			// NeoForge.EVENT_BUS is shared across loads, so unregistering first keeps a class from
			// being registered twice and its handlers from running twice per event.
			bus.unregister(subscriber);
			bus.register(subscriber);
		}
		// Particle types, sounds and attachment types are registered first, so their deferred
		// holders resolve before the payload handlers and particle providers that use them are
		// registered.
		for (Registry<?> registry : List.of(BuiltInRegistries.PARTICLE_TYPE, BuiltInRegistries.SOUND_EVENT, NeoForgeRegistries.ATTACHMENT_TYPES))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterPayloadHandlersEvent());
		// Returns the posted event, so the caller can look up the provider registered for each
		// particle type.
		return modBus.post(new RegisterParticleProvidersEvent());
	}

	/** The host's damage events, with the death event at 0 health. */
	public static void hurt(LivingEntity entity, float amount) {
		// Health is lowered only after the Pre event, so damage listeners see the entity as it was
		// before the hit. The death event follows in the same call.
		NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(entity));
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(entity, amount));
		entity.setHealth(entity.getHealth() - amount);
		// Health exactly 0 also counts as death. For example, the 20-damage zombie in main dies
		// and so gets its death splash.
		if (entity.getHealth() <= 0)
			NeoForge.EVENT_BUS.post(new LivingDeathEvent(entity));
	}

	/**
	 * One post-tick of the player on the game bus, which drives the fade, low-health and sync
	 * handlers.
	 */
	public static void tick(Player player) {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
	}

	/** One frame of the client's screen. */
	public static GuiGraphics render() {
		// An 854 by 480 GUI; the returned graphics hold one blit record per layer the overlay drew
		// in that frame.
		return NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics(854, 480))).getGuiGraphics();
	}

	/**
	 * Only x varies, with y fixed at 64 and z at 0, so distances between spawned entities are
	 * simply differences in x. The entity is returned so calls can be chained.
	 */
	public static <T extends Entity> T spawn(Level level, T entity, double x) {
		entity.setPos(x, 64, 0);
		level.addFreshEntity(entity);
		return entity;
	}

	public static void main(String[] args) {
		// The server player stands at x 0, and the client player lives on a separate ClientLevel,
		// so the overlay has a player to read the synced values from.
		load(Path.of("run"));
		ServerLevel level = new ServerLevel();
		Player player = spawn(level, new Player(level), 0);
		Minecraft.getInstance().player = new Player(new ClientLevel());
		// The mobs stand at x 1, 3.5, 8 and 12, at growing distances from the player at x 0.
		hurt(spawn(level, new Zombie(EntityType.ZOMBIE, level), 1), 2);
		hurt(spawn(level, new Blaze(EntityType.BLAZE, level), 3.5), 3);
		hurt(spawn(level, new Skeleton(EntityType.SKELETON, level), 8), 4);
		// 20 damage kills this zombie, so the death event and its splash follow the damage
		// particles.
		hurt(spawn(level, new Zombie(EntityType.ZOMBIE, level), 12), 20);
		Zombie armored = spawn(level, new Zombie(EntityType.ZOMBIE, level), 16);
		// Armour above 0 is what makes ArmorSparksProcedure strike sparks on the next hit.
		armored.armorValue = 2;
		hurt(armored, 1);
		// At 1 health the player's ticks trigger the low-health heartbeat and raise its screen
		// level.
		player.setHealth(1);
		for (int i = 0; i < 10; i++) {
			tick(player);
			// Each tick is followed by one rendered frame, so the printed alphas show the overlay
			// values as they reach the client and fade.
			System.out.println("tick " + (i + 1) + ", the client's overlay alphas: " + render().blits.stream().map(blit -> String.format("%.2f", blit.alpha())).toList());
		}
		// Lists every particle burst the level was sent, with its count and registry id.
		for (ServerLevel.Sent sent : level.particlesSent)
			System.out.println("sent " + sent.count() + " " + BuiltInRegistries.PARTICLE_TYPE.getKey((ParticleType<?>) sent.type()));
		// Lists every sound played, by its id and pitch.
		for (Level.Played played : level.soundsPlayed)
			System.out.println("played " + played.sound().location() + " at pitch " + played.pitch());
	}
}
