// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	static final List<Runnable> listeners = new ArrayList<>();
	public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
	public IEventBus getModEventBus() { return () -> listeners; }
}
