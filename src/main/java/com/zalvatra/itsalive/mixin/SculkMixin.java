package com.zalvatra.itsalive.mixin;

import com.zalvatra.itsalive.ItsAlive;
import com.zalvatra.itsalive.block.SculkToothBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SculkBehaviour;
import net.minecraft.world.level.block.SculkBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives SculkBlock bone-meal growth of tendrils. It also blocks or redirects Sculk growth next to
 * teeth.
 */
@Mixin(SculkBlock.class)
public abstract class SculkMixin extends DropExperienceBlock implements BonemealableBlock, SculkBehaviour {

	protected SculkMixin(BlockBehaviour.Properties properties) {
		super(properties);

	}
    
    /**
     * Sculk always accepts bone meal.
     * @return boolean
     */
	@Override
    public boolean m_7370_(LevelReader reader, BlockPos pos, BlockState state, boolean isClient) {
    	return true;
    }
    
    /**
     * Bone meal on Sculk always succeeds.
     * @return boolean 
     */
	@Override 
	public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}
    
    /**
     * Grows Tendrils on Sculk around the Sculk block, or turns existing Tendrils tall. Requires a Sculk bed of actual Sculk.
     * @param level ServerLevel
     * @param randomSource RandomSource
     * @param pos BlockPos
     * @param state BlockState
     */
	@Override
	public void m_214148_(ServerLevel level, RandomSource randomSource, BlockPos pos, BlockState state) {
		
	      // Aims for 1 to 7 growths but gives up after 64 attempts.
	      int toGrow = randomSource.m_216332_(1, 7);
	      int grown = 0;
	      for(int attempt = 0; attempt < 64 && grown < toGrow; attempt++) {
		         BlockPos blockpos = pos.m_7918_(0, 1, 0);
		         
		         // The horizontal drift widens as attempts fail. Attempts 0–21 take one ±1 step in
		         // x and z, 22–43 take two, and 44–63 take three, reaching up to 3 blocks out.
		         for(int s = 0; s < attempt / 22 + 1; ++s) {
		            blockpos = blockpos.m_7918_(randomSource.m_216332_(-1, 1), 0, randomSource.m_216332_(-1, 1));
		         }
		         
		         // The final height is pos.y, pos.y+1 or pos.y+2.
		         blockpos = blockpos.m_7918_(0, randomSource.m_216332_(-1, 1), 0);
		        
		         if (level.m_8055_(blockpos.m_7495_()).m_60713_(Blocks.f_220855_)) {
			            if (level.m_8055_(blockpos).m_60795_()) {
			               level.m_7731_(blockpos, ItsAlive.SCULK_TENDRILS.get().m_49966_(), 3);
			               grown++;
			            } else if (level.m_8055_(blockpos).m_60713_(ItsAlive.SCULK_TENDRILS.get())) {
			               // This counts as growth even when the tall conversion is skipped
			               // because the block above is occupied.
			               ItsAlive.SCULK_TENDRILS.get().m_214148_(level, randomSource, blockpos, level.m_8055_(blockpos));			            
			               grown++;
			            }
		         }
	      }
	}
	
	/**
	 * When the original check passes, makes it fail if a tooth block lies within 4 blocks horizontally and up to 2 blocks above the position.
	 * @param level LevelAccessor of the original check
	 * @param pos BlockPos of the original check
	 * @param cir Callback from Mixin Inject wrapper
	 * @see {@link com.zalvatra.itsalive.block.SculkToothBlock}
	 */
	@Inject(method = "m_222064_(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/core/BlockPos;)Z",
	        at = @At(value = "RETURN"),
	        cancellable = true,
	        remap = false
		)
	private static void checkForTeeth(LevelAccessor level, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
		
		// A false result is never changed. A true result becomes false if any of the 9x3x9 = 243
		// positions holds SCULK_TOOTH. BRUSHED_SCULK_TOOTH does not block.
		if(cir.getReturnValue()) {
			
			for (BlockPos boxPos : BlockPos.m_121940_(pos.m_7918_(-4, 0, -4), pos.m_7918_(4, 2, 4))) {

					if (level.m_8055_(boxPos).m_60713_(ItsAlive.SCULK_TOOTH.get())) {
						cir.setReturnValue(false);
						return;
					}
					
			}
		
		}
		
	}
	
	/**
	 * Half of the time replaces the returned growth state with Tendrils (when there is no fluid) or an upright, connected tooth.
	 * @param level LevelAccessor of the original method
	 * @param pos BlockPos of the original method
	 * @param randomSource RandomSource of the original method
	 * @param isWorldGeneration ^ same here
	 * @param cir Callback from Mixin Inject wrapper
	 * @see {@link com.zalvatra.itsalive.block.SculkToothBlock}
	 */
	@Inject(method = "m_222067_(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/core/BlockPos;Lnet/minecraft/util/RandomSource;Z)Lnet/minecraft/world/level/block/state/BlockState;",
	        at = @At(value = "RETURN"),
	        cancellable = true,
	        remap = false
	        )
	private void addTendrilsOrTooth(LevelAccessor level, BlockPos pos, RandomSource randomSource, boolean isWorldGeneration, CallbackInfoReturnable<BlockState> 
	cir) {
		// The original result is replaced regardless of what it was. Without fluid, this gives
		// tendrils 1 in 3 and a tooth 1 in 6; with fluid, it gives a tooth 1 in 2.
		if(randomSource.m_188503_(2) == 0) {
			if (randomSource.m_188503_(3) != 0 && level.m_6425_(pos).m_76178_()) {
				cir.setReturnValue(ItsAlive.SCULK_TENDRILS.get().m_49966_());
			}  else {
				// WATERLOGGED is true whenever the position holds any fluid, not only water.
				cir.setReturnValue(ItsAlive.SCULK_TOOTH.get().m_49966_().m_61124_(SculkToothBlock.FACING, Direction.UP).m_61124_(SculkToothBlock.CONNECTION, true).m_61124_(SculkToothBlock.WATERLOGGED, !level.m_6425_(pos).m_76178_()));
			} 
		}
	}

}
