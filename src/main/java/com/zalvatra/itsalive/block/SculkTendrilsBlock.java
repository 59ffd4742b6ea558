/*
 * A small Sculk-tendril plant that can only stand on Sculk and grows into a two-block tall version
 * when bone-mealed. Bone meal is always accepted and always succeeds, so whether it grows depends
 * only on the space above being empty.
 */
package com.zalvatra.itsalive.block;

import com.zalvatra.itsalive.ItsAlive;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SculkTendrilsBlock extends BushBlock implements BonemealableBlock {
    /**
     * Sizes are in sixteenths of a block: 12 wide, with a 2-unit margin on each side, and 13 tall.
     */
    protected static final VoxelShape SHAPE = m_49796_(2, 0.0, 2, 14, 13, 14);

    public SculkTendrilsBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The ground rule requires the block below to be Sculk, and any other ground rejects it.
     */
    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos){
    	return state.m_60713_(Blocks.f_220855_);
    }
    
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * This and the next method always return true, so a failed grow can only come from the
     * empty-space check below.
     */
    @Override
    public boolean m_7370_(LevelReader reader, BlockPos pos, BlockState state, boolean isClient) {
        return true;
    }

	@Override
	public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // The lower half is the tall block's default state, and the upper half differs only in its
        // half property.
        BlockState tallTendrils = ItsAlive.TALL_SCULK_TENDRILS.get().m_49966_();
        BlockState upperTendrils = tallTendrils.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER);
        	BlockPos blockpos = pos.m_7494_();
            // Both halves are written only when the block above is empty; otherwise nothing
            // changes.
            if (level.m_46859_(blockpos)) {
            	   level.m_7731_(pos, tallTendrils, 2);
            	   level.m_7731_(blockpos, upperTendrils, 2);
            }
	}
}
