// Minecraft stand-in.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class FluidState {
	public FluidState m_76068_(boolean falling) { return this; }
	public FluidState m_76152_() { return this; }
	public boolean m_76178_() { return this == Fluids.f_76191_; }
	public int m_6718_(LevelReader level) { return 5; }
}
