/*
 * Reads BloodLevel4 from the entity's player variables as a double, giving 0 when the entity is
 * null.
 */
package net.mcreator.bloodbits.procedures;

import net.mcreator.bloodbits.network.BloodbitsModVariables;
import net.minecraft.world.entity.Entity;

public class ScreenControl4Procedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return (entity.getData(BloodbitsModVariables.PLAYER_VARIABLES).BloodLevel4);
	}
}
