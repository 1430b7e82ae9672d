/*
 * Tests the mod end to end through BloodbitsExample. Each test loads the mod into a fresh
 * temporary game directory and then either hurts mobs spawned at x 0 on one server level or ticks
 * a player. It checks the particles and sounds the level recorded, the players' overlay values,
 * and the alphas the client overlay draws. Two server players stand at x 1 and x 3.5, and a
 * separate client player holds the synced copy. Config entries are set through their static fields
 * before the action they should affect.
 */
package net.mcreator.bloodbits;

import static net.mcreator.bloodbits.configuration.BloodBitsConfigConfiguration.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.bloodbits.example.BloodbitsExample;
import net.mcreator.bloodbits.init.BloodbitsModParticleTypes;
import net.mcreator.bloodbits.init.BloodbitsModSounds;
import net.mcreator.bloodbits.network.BloodbitsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

class BloodbitsTest {
	/**
	 * JUnit gives each test its own directory, so the config file that load writes there starts
	 * anew.
	 */
	@TempDir
	Path gameDir;
	RegisterParticleProvidersEvent providers;
	ServerLevel level = new ServerLevel();
	Player close = BloodbitsExample.spawn(level, new Player(level), 1);
	Player mid = BloodbitsExample.spawn(level, new Player(level), 3.5);
	/**
	 * The client player is also stored as Minecraft's player, so the overlay reads it and the
	 * tests can read the synced values from it.
	 */
	Player client = Minecraft.getInstance().player = new Player(new ClientLevel());

	@BeforeEach
	void load() {
		providers = BloodbitsExample.load(gameDir);
	}

	/**
	 * Clears only the particle record, not the sounds, and spawns the mob at x 0. It returns each
	 * burst as "count path" in the order sent.
	 */
	List<String> hit(LivingEntity entity, float damage) {
		level.particlesSent.clear();
		BloodbitsExample.hurt(BloodbitsExample.spawn(level, entity, 0), damage);
		return level.particlesSent.stream().map(sent -> sent.count() + " " + BuiltInRegistries.PARTICLE_TYPE.getKey((ParticleType<?>) sent.type()).path()).toList();
	}

	Zombie zombie() {
		return new Zombie(EntityType.ZOMBIE, level);
	}

	/**
	 * Sounds are never cleared during a test, so the list holds every sound played so far.
	 */
	List<String> sounds() {
		return level.soundsPlayed.stream().map(played -> played.sound().location().path()).toList();
	}

	static BloodbitsModVariables.PlayerVariables vars(Player player) {
		return player.getData(BloodbitsModVariables.PLAYER_VARIABLES);
	}

	static List<Double> levels(Player player) {
		return List.of(vars(player).BloodLevel1, vars(player).BloodLevel2, vars(player).BloodLevel3, vars(player).BloodLevel4);
	}

	/**
	 * Sum of the four blood layers only; DamageLevel is left out.
	 */
	static double blood(Player player) {
		return levels(player).stream().mapToDouble(Double::doubleValue).sum();
	}

	@Test
	@SuppressWarnings("unchecked")
	void loadRegistersParticlesWithTheirProvidersAndSoundsWithTheirFiles() throws IOException, IllegalAccessException {
		// For each particle holder field, creates a particle through its provider and checks that
		// the class name matches the registry path with underscores removed. For example,
		// blood_end gives bloodend, which matches BloodEndParticle.
		for (Field field : BloodbitsModParticleTypes.class.getFields()) {
			if (!(field.get(null) instanceof DeferredHolder<?, ?> holder))
				continue;
			SimpleParticleType type = (SimpleParticleType) holder.get();
			Particle particle = ((ParticleProvider<SimpleParticleType>) providers.providers.get(type)).createParticle(type, new ClientLevel(), 0, 0, 0, 0, 0, 0, RandomSource.create());
			assertEquals(BuiltInRegistries.PARTICLE_TYPE.getKey(type).path().replace("_", ""), particle.getClass().getSimpleName().replace("Particle", "").toLowerCase());
		}
		// Each sound field's lowercased name must be the registered id, have its exact entry in
		// sounds.json, and have an .ogg file.
		String sounds = new String(getClass().getResourceAsStream("/assets/bloodbits/sounds.json").readAllBytes());
		for (Field field : BloodbitsModSounds.class.getFields()) {
			if (!(field.get(null) instanceof DeferredHolder<?, ?> holder))
				continue;
			String name = field.getName().toLowerCase();
			assertSame(holder.get(), BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("bloodbits:" + name)));
			assertTrue(sounds.contains("\"" + name + "\": {\"sounds\": [\"bloodbits:" + name + "\"]}"), name);
			assertNotNull(getClass().getResource("/assets/bloodbits/sounds/" + name + ".ogg"), name);
		}
	}

	@Test
	void configFileHoldsEachKeyInItsSectionAndAnEditedValueIsUsed() throws IOException {
		Path file = gameDir.resolve("config/bloodbits-common.toml");
		String text = Files.readString(file);
		// The file is written with tab-indented keys under section headers, starting with
		// particles and ending with the effect chances.
		assertTrue(text.startsWith("[particles]\n\tblood_amount = 10.0\n"), text);
		assertTrue(text.endsWith("[effect_chances]\n\tdamage_sound_effect_chance = 50.0\n\tdeath_sound_effect_chance = 50.0\n\tblood_overlay_chance = 50.0\n"), text);
		// With blood_amount changed to 3.0 and the mod reloaded, a 2-damage hit sends 6 blood
		// particles instead of 20, the same 10-per-point rate as the defaults scaled down.
		Files.writeString(file, "[particles]\nblood_amount = 3.0\n");
		BloodbitsExample.load(gameDir);
		assertEquals(List.of("6 blood"), hit(zombie(), 2));
	}

	@Test
	void eachMobBleedsItsOwnBlood() {
		// At the default amount, each point of damage gives 10 particles (2 damage gives 20).
		// Skeletons and wither skeletons use their own bone particles in two sizes.
		assertEquals(List.of("20 blood"), hit(zombie(), 2));
		assertEquals(List.of("20 nether_blood"), hit(new Blaze(EntityType.BLAZE, level), 2));
		assertEquals(List.of("20 blood_end"), hit(new EnderMan(EntityType.ENDERMAN, level), 2));
		assertEquals(List.of("20 blood_slime"), hit(new Slime(EntityType.SLIME, level), 2));
		assertEquals(List.of("20 nether_blood"), hit(new MagmaCube(EntityType.MAGMA_CUBE, level), 2));
		assertEquals(List.of("2 bone_blood", "4 bone_blood_2"), hit(new Skeleton(EntityType.SKELETON, level), 7));
		assertEquals(List.of("3 wither_bone_blood", "6 wither_bone_blood_2"), hit(new WitherSkeleton(EntityType.WITHER_SKELETON, level), 7));
	}

	@Test
	void configListsOverrideTheTypeAndTheLastListWins() {
		// The blaze is named only in the red list, and the zombie in both the red and orange
		// lists, yet both bleed red.
		RED_BLOOD_LIST.set(List.of("minecraft:blaze", "minecraft:zombie"));
		ORANGE_BLOOD_LIST.set(List.of("minecraft:zombie"));
		assertEquals(List.of("10 blood"), hit(new Blaze(EntityType.BLAZE, level), 1));
		assertEquals(List.of("10 blood"), hit(zombie(), 1));
	}

	@Test
	void thresholdBlackListAndSwitchStopTheParticles() {
		// At 201 damage only the death splash is sent; the damage particles stop above the
		// threshold this exceeds.
		assertEquals(List.of("50 bloodsplash"), hit(zombie(), 201));
		ENTITY_BLACK_LIST.set(List.of("minecraft:zombie"));
		assertEquals(List.of(), hit(zombie(), 2));
		// A list that names no entity restores bleeding, so the general switch can be tested on
		// its own.
		ENTITY_BLACK_LIST.set(List.of(" "));
		ON_OFF.set(false);
		assertEquals(List.of(), hit(zombie(), 2));
	}

	@Test
	void bloodSoundPlaysByItsChanceAndNotForSkeletons() {
		// At 100 percent the zombie's hit always plays the blood sound, the skeleton's plays none,
		// and at 0 percent the list does not grow.
		DAMAGE_SOUND_EFFECT_CHANCE.set(100.0);
		hit(zombie(), 2);
		hit(new Skeleton(EntityType.SKELETON, level), 2);
		assertEquals(List.of("blood"), sounds());
		DAMAGE_SOUND_EFFECT_CHANCE.set(0.0);
		hit(zombie(), 2);
		assertEquals(List.of("blood"), sounds());
	}

	@Test
	void closePlayersGetMoreBloodThanMidRangeOnesUpToOneALayer() {
		// The close player at 1 unit gets 0.75 of blood, the mid-range player at 3.5 gets 0.5, and
		// the far player at 5 gets nothing.
		BLOOD_OVERLAY_CHANCE.set(100.0);
		Player far = BloodbitsExample.spawn(level, new Player(level), 5);
		hit(zombie(), 2);
		assertEquals(0.75, blood(close), 1e-9);
		assertEquals(0.5, blood(mid), 1e-9);
		assertEquals(0, blood(far));
		// With every layer at 0.9, another hit would add 0.75 for 4.35, but the layers stop at 1,
		// so the sum reaches only 3.7.
		vars(close).BloodLevel1 = vars(close).BloodLevel2 = vars(close).BloodLevel3 = vars(close).BloodLevel4 = 0.9;
		hit(zombie(), 2);
		assertEquals(3.7, blood(close), 1e-9);
	}

	@Test
	void blockingSkeletonsBlackListAndChanceKeepTheScreenClean() {
		BLOOD_OVERLAY_CHANCE.set(100.0);
		// Blocking keeps the close player clean, while the mid-range player's 0.5 from the zombie
		// stays unchanged through the skeleton hit, the blacklisted hit and the zero-chance hit.
		close.blocking = true;
		hit(zombie(), 2);
		hit(new Skeleton(EntityType.SKELETON, level), 2);
		assertEquals(0, blood(close));
		assertEquals(0.5, blood(mid), 1e-9);
		ENTITY_BLACK_LIST.set(List.of("minecraft:zombie"));
		hit(zombie(), 2);
		ENTITY_BLACK_LIST.set(List.of(" "));
		BLOOD_OVERLAY_CHANCE.set(0.0);
		hit(zombie(), 2);
		assertEquals(0.5, blood(mid), 1e-9);
	}

	@Test
	void deathSplashesInTheMobsColourAndPlaysByItsChance() {
		DEATH_SOUND_EFFECT_CHANCE.set(100.0);
		DAMAGE_SOUND_EFFECT_CHANCE.set(0.0);
		// The 20-damage hits kill, so each burst of damage particles is followed by the death
		// splash.
		assertEquals(List.of("200 blood", "50 bloodsplash"), hit(zombie(), 20));
		assertEquals(List.of("200 blood_end", "50 blood_endsplash"), hit(new EnderMan(EntityType.ENDERMAN, level), 20));
		assertEquals(List.of("2 bone_blood", "4 bone_blood_2"), hit(new Skeleton(EntityType.SKELETON, level), 20));
		// The skeleton's death leaves no splash, so only two explosion sounds are heard. The
		// damage sound was set to 0 so it does not mix in.
		assertEquals(List.of("blood_explosion", "blood_explosion"), sounds());
		DEATH_SOUND_EFFECT_CHANCE.set(0.0);
		EXPLOSION_ON_OFF.set(false);
		// With the explosion switch off, only the damage particles remain, and no sound is added.
		assertEquals(List.of("200 blood"), hit(zombie(), 20));
		assertEquals(2, sounds().size());
	}

	@Test
	void armourStrikesSparksAndPlaysMetalHit() {
		DAMAGE_SOUND_EFFECT_CHANCE.set(100.0);
		Zombie armored = zombie();
		armored.armorValue = 2;
		// The armoured zombie gets both blood and 15 sparks, plus the blood and metal hit sounds;
		// without armour there are no sparks.
		assertEquals(List.of("10 blood", "15 sparks"), hit(armored, 1));
		assertEquals(List.of("blood", "metal_hit"), sounds());
		assertEquals(List.of("10 blood"), hit(zombie(), 1));
		SPARKLES.set(false);
		assertEquals(List.of("10 blood"), hit(armored, 1));
	}

	/**
	 * Sets the close player's health, ticks that player, and returns every sound played so far in
	 * the test.
	 */
	List<String> tick(float health, int ticks) {
		close.setHealth(health);
		for (int i = 0; i < ticks; i++)
			BloodbitsExample.tick(close);
		return sounds();
	}

	@Test
	void oneHealthBeatsHighEveryEightTicksAndRaisesTheDamageLevel() {
		// At 1 health the beat comes on the 8th tick and sets the level to 0.5. Eight ticks of
		// fading at 0.04 leave 0.18, and the next beat adds 0.5 for 0.68.
		assertEquals(List.of(), tick(1, 7));
		assertEquals(List.of("heart_beat_high"), tick(1, 1));
		assertEquals(0.5, vars(close).DamageLevel, 1e-9);
		assertEquals(List.of("heart_beat_high", "heart_beat_high"), tick(1, 8));
		assertEquals(0.68, vars(close).DamageLevel, 1e-9);
		// From 0.9, the fade leaves 0.58 and the beat would take it to 1.08, but the level stops
		// at 1.
		vars(close).DamageLevel = 0.9;
		tick(1, 8);
		assertEquals(1, vars(close).DamageLevel, 1e-9);
	}

	@Test
	void higherHealthBeatsSlowerAndAboveFiveNotAtAll() {
		// Above 5 health there is no beat in 40 ticks. At 4 health the first beat comes on the
		// 20th tick and sets the level to 0.35.
		assertEquals(List.of(), tick(6, 40));
		assertEquals(List.of(), tick(4, 19));
		assertEquals(List.of("heart_beat"), tick(4, 1));
		assertEquals(0.35, vars(close).DamageLevel, 1e-9);
	}

	@Test
	void lowHealthOptionsSwitchTheSoundAndTheLevelOff() {
		// Turning the sound off still raises the level. Turning the overlay off still plays the
		// beat, while the level only fades: 0.5 minus 8 times 0.04 is 0.18.
		LOW_HEARTBEAT_SOUND_EFFECT.set(false);
		assertEquals(List.of(), tick(1, 8));
		assertEquals(0.5, vars(close).DamageLevel, 1e-9);
		LOW_HEARTBEAT_SOUND_EFFECT.set(true);
		LOW_SCREEN_OVERLAY.set(false);
		assertEquals(List.of("heart_beat_high"), tick(1, 8));
		assertEquals(0.18, vars(close).DamageLevel, 1e-9);
	}

	List<Float> frame() {
		return BloodbitsExample.render().blits.stream().map(GuiGraphics.Blit::alpha).toList();
	}

	@Test
	void theClientGetsTheLevelsOnTheNextTickAndTheOverlayFadesThemOut() throws IOException {
		BLOOD_OVERLAY_CHANCE.set(100.0);
		hit(zombie(), 2);
		tick(20, 1);
		assertEquals(levels(close), levels(client));
		// One tick after the hit, the client holds the same values. The 0.75 sits in one layer and
		// has faded once to 0.71, matching within one 8-bit alpha step, and the other four layers
		// draw at 0.
		assertEquals(0.71f, frame().stream().reduce(Float::sum).get(), 1 / 255f);
		assertEquals(4, frame().stream().filter(alpha -> alpha == 0).count());
		// 17 more fade steps of 0.04 take 0.71 down to 0.03, and one more clamps it to 0.
		tick(20, 17);
		assertEquals(0.03, blood(client), 1e-9);
		tick(20, 1);
		assertEquals(0, blood(client));
		// A rate of 10 makes the step 0.1. The beat on the 8th tick sets the level to 0.5, and one
		// more tick fades it to 0.4 on the client.
		Files.writeString(gameDir.resolve("config/bloodbits-common.toml"), "[screen_effects]\nbloody_screen_opacity_rate = 10.0\n");
		BloodbitsExample.load(gameDir);
		tick(1, 8);
		assertEquals(0.5, vars(client).DamageLevel, 1e-9);
		tick(1, 1);
		assertEquals(0.4, vars(client).DamageLevel, 1e-9);
	}
}
