// Minecraft stand-in.
package net.minecraft.world.level.material;

public class Fluids {
	public static final FluidState f_76191_ = new FluidState(), f_76193_ = new FluidState();
}
