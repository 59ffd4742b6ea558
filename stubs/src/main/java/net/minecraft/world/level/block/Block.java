// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
	protected final StateDefinition f_49792_ = new StateDefinition(this);
	BlockState defaultState = f_49792_.m_61090_();
	/**
	 * Properties are ignored here; Minecraft's block takes its hardness, sound and other traits
	 * from them.
	 */
	public Block(Properties properties) {}
	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(x1, y1, z1, x2, y2, z2); }
	protected final void m_49959_(BlockState state) { defaultState = state; }
	public final BlockState m_49966_() { return defaultState; }
	public FluidState m_5888_(BlockState state) { return Fluids.f_76191_; }
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
	public int getExpDrop(BlockState state, LevelReader level, RandomSource random, BlockPos pos, int fortuneLevel, int silkTouchLevel) { return 0; }
}
