// Stand-in for NeoForge, not served here.
package net.neoforged.neoforge.client.event;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
	private static final Pattern TEXTURE = Pattern.compile("\"([a-z0-9_.-]+):([a-z0-9_./-]+)\"");
	public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

	/** Makes the type's provider from the textures that its definition file lists, each of which must exist. */
	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleResources.SpriteParticleRegistration<T> registration) {
		Identifier id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
		try (InputStream in = getClass().getResourceAsStream("/assets/" + id.namespace() + "/particles/" + id.path() + ".json")) {
			List<TextureAtlasSprite> sprites = TEXTURE.matcher(new String(in.readAllBytes())).results().map(m -> {
				if (getClass().getResource("/assets/" + m.group(1) + "/textures/particle/" + m.group(2) + ".png") == null)
					throw new IllegalStateException("Missing texture " + m.group());
				return new TextureAtlasSprite(Identifier.fromNamespaceAndPath(m.group(1), m.group(2)));
			}).toList();
			// The sprite set always gives the first listed texture, and textures are checked at
			// registration; NeoForge fills the set from the particle atlas on resource reload.
			providers.put(type, registration.create(() -> sprites.get(0)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
