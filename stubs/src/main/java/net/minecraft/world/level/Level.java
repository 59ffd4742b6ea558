// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Level implements LevelAccessor {
	final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<BlockPos> fluidTicks = new ArrayList<>();
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
	public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60734_().m_5888_(m_8055_(pos)); }
	/**
	 * Ignores flags; Minecraft uses them to choose neighbour and client updates.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
	public void m_186469_(BlockPos pos, FluidState fluid, int delay) { fluidTicks.add(pos); }
	public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
}
