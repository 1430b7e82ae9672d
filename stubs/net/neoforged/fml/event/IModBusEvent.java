// Stand-in for NeoForge, not served here.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
