// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.util.List;

public interface IEventBus {
	List<Runnable> listeners();
	default void addListener(Runnable listener) { listeners().add(listener); }
	default void post() { listeners().forEach(Runnable::run); }
}
