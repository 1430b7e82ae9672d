/*
 * Raises players' on-screen blood levels when an entity near them is about to be hurt. The damage
 * handler passes the hurt entity's level and position to the private execute. That method checks
 * the BLOODY_SCREEN switch, the blacklist, a skeleton exclusion and a percent chance, then runs a
 * close pass and a mid pass over entities in boxes around that position, nearest first. Each
 * non-blocking player found gets one of four BloodLevel fields raised in their attached variables,
 * which are marked for sync. The close pass adds more than the mid pass, and lastBloodied is the
 * only state the two passes share.
 */
package net.mcreator.bloodbits.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.bloodbits.configuration.BloodBitsConfigConfiguration;
import net.mcreator.bloodbits.network.BloodbitsModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class ScreenBloodGetProcedure {
	/**
	 * Fires for any living entity about to receive damage; the search is centred on the hurt
	 * entity rather than the attacker, so a hurt player can splatter their own screen.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
		}
	}

	/**
	 * Overload for callers with no event; the event is passed as null and never read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// lastBloodied records the player most recently given blood. Only that player is skipped in later
		// checks, so a player already updated in the close pass is not updated again when it was
		// the last one set.
		Entity lastBloodied = null;
		boolean blacklisted = false;
		if (BloodBitsConfigConfiguration.BLOODY_SCREEN.get()) {
			// Entries are compared with the full registry id string of the hurt entity's type, and
			// a match skips every player update.
			for (String stringiterator : BloodBitsConfigConfiguration.ENTITY_BLACK_LIST.get()) {
				if (BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString().equals(stringiterator)) {
					blacklisted = true;
					break;
				} else {
					blacklisted = false;
				}
			}
			// Skeletons, wither skeletons and skeleton horses never trigger screen blood.
			// BLOOD_OVERLAY_CHANCE is a percent rolled once per hit for all players together, so
			// 40 gives a 0.4 chance.
			if (!(blacklisted) && (!(entity instanceof WitherSkeleton || entity instanceof Skeleton || entity instanceof SkeletonHorse)) && Math.random() < BloodBitsConfigConfiguration.BLOOD_OVERLAY_CHANCE.get() * 0.01) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// The box is inflated by half of BLOODY_SCREEN_CLOSE_RANGE on each side, so a
					// range of 8 reaches 4 blocks each way along every axis. Sorting by squared
					// distance handles the nearest player first, which leaves the farthest matched
					// player in lastBloodied.
					for (Entity entityiterator : world
							.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(BloodBitsConfigConfiguration.BLOODY_SCREEN_CLOSE_RANGE.get() / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList()) {
						// Players holding up a shield, for whom isBlocking is true, are skipped.
						if (entityiterator instanceof Player && lastBloodied != entityiterator && !((entityiterator instanceof LivingEntity _livEnt ? _livEnt.isBlocking() : false))) {
							// The chained 0.25 rolls pick exactly one channel: level 1 with
							// probability 0.25, level 2 with 0.1875, level 3 with about 0.141 and
							// level 4 with about 0.422.
							if (Math.random() < 0.25) {
								// Seventy-five steps of 0.01 add 0.75 in total, capped at 1, so a
								// level of 0.4 ends at 1 and a level of 0.1 ends at 0.85. Each
								// step rereads the stored value and marks the variables dirty for
								// sync.
								for (int index0 = 0; index0 < 75; index0++) {
									BloodbitsModVariables.PlayerVariables _vars = entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES);
									_vars.BloodLevel1 = Math.min((entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES).BloodLevel1 + 0.01), 1);
									_vars.markSyncDirty();
									lastBloodied = entityiterator;
								}
							} else if (Math.random() < 0.25) {
								for (int index1 = 0; index1 < 75; index1++) {
									BloodbitsModVariables.PlayerVariables _vars = entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES);
									_vars.BloodLevel2 = Math.min((entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES).BloodLevel2 + 0.01), 1);
									_vars.markSyncDirty();
									lastBloodied = entityiterator;
								}
							} else if (Math.random() < 0.25) {
								for (int index2 = 0; index2 < 75; index2++) {
									BloodbitsModVariables.PlayerVariables _vars = entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES);
									_vars.BloodLevel3 = Math.min((entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES).BloodLevel3 + 0.01), 1);
									_vars.markSyncDirty();
									lastBloodied = entityiterator;
								}
							} else {
								for (int index3 = 0; index3 < 75; index3++) {
									BloodbitsModVariables.PlayerVariables _vars = entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES);
									_vars.BloodLevel4 = Math.min((entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES).BloodLevel4 + 0.01), 1);
									_vars.markSyncDirty();
									lastBloodied = entityiterator;
								}
							}
						}
					}
				}
				{
					// The mid-range pass runs after the close pass, so a player the close pass
					// just set as lastBloodied does not also get the weaker mid amount.
					Vec3 _center = new Vec3(x, y, z);
					// Uses BLOODY_SCREEN_MID_RANGE the same way, and only the single player held
					// in lastBloodied is skipped. If players A at 1 block and B at 3 blocks are
					// both inside the close box, B is left in lastBloodied, so A also gets the mid
					// amount while B does not.
					for (Entity entityiterator : world
							.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(BloodBitsConfigConfiguration.BLOODY_SCREEN_MID_RANGE.get() / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList()) {
						if (entityiterator instanceof Player && lastBloodied != entityiterator && !((entityiterator instanceof LivingEntity _livEnt ? _livEnt.isBlocking() : false))) {
							if (Math.random() < 0.25) {
								// Fifty steps add 0.50 to the chosen level, still capped at 1, so
								// 0.7 ends at 1.
								for (int index4 = 0; index4 < 50; index4++) {
									BloodbitsModVariables.PlayerVariables _vars = entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES);
									_vars.BloodLevel1 = Math.min((entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES).BloodLevel1 + 0.01), 1);
									_vars.markSyncDirty();
									lastBloodied = entityiterator;
								}
							} else if (Math.random() < 0.25) {
								for (int index5 = 0; index5 < 50; index5++) {
									BloodbitsModVariables.PlayerVariables _vars = entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES);
									_vars.BloodLevel2 = Math.min((entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES).BloodLevel2 + 0.01), 1);
									_vars.markSyncDirty();
									lastBloodied = entityiterator;
								}
							} else if (Math.random() < 0.25) {
								for (int index6 = 0; index6 < 50; index6++) {
									BloodbitsModVariables.PlayerVariables _vars = entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES);
									_vars.BloodLevel3 = Math.min((entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES).BloodLevel3 + 0.01), 1);
									_vars.markSyncDirty();
									lastBloodied = entityiterator;
								}
							} else {
								for (int index7 = 0; index7 < 50; index7++) {
									BloodbitsModVariables.PlayerVariables _vars = entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES);
									_vars.BloodLevel4 = Math.min((entityiterator.getData(BloodbitsModVariables.PLAYER_VARIABLES).BloodLevel4 + 0.01), 1);
									_vars.markSyncDirty();
									lastBloodied = entityiterator;
								}
							}
						}
					}
				}
			}
		}
	}
}
