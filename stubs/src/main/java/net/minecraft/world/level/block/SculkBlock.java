// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class SculkBlock extends DropExperienceBlock implements SculkBehaviour {
	public SculkBlock(Properties properties) { super(properties); }
	private static boolean m_222064_(LevelAccessor level, BlockPos pos) { return level.m_8055_(pos).m_60795_() || !level.m_6425_(pos).m_76178_(); }
	/**
	 * Fixed state here; Minecraft's picks one at random and may waterlog it.
	 */
	private BlockState m_222067_(LevelAccessor level, BlockPos pos, RandomSource random, boolean isWorldGeneration) { return Blocks.f_152500_.m_49966_(); }
	public void m_213628_(LevelAccessor level, BlockPos pos, RandomSource random) {
		if (m_222064_(level, pos.m_7494_())) level.m_7731_(pos.m_7494_(), m_222067_(level, pos.m_7494_(), random, false), 3);
	}
}
