package com.zalvatra.itsalive.block;

import com.zalvatra.itsalive.ItsAlive;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A tooth can face any of the six directions and can be waterlogged. CONNECTION records whether
 * the block behind it is Sculk; the block updates it on every neighbour change.
 */
public class SculkToothBlock extends DropExperienceBlock implements SimpleWaterloggedBlock {
	   public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
	   public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	   public static final BooleanProperty CONNECTION = BooleanProperty.m_61465_("connection");
	   protected static final VoxelShape Y_AXIS_AABB = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 16.0D, 14.0D);
	   protected static final VoxelShape Z_AXIS_AABB = Block.m_49796_(2.0D, 2.0D, 0.0D, 14.0D, 14.0D, 16.0D);
	   protected static final VoxelShape X_AXIS_AABB = Block.m_49796_(0.0D, 2.0D, 2.0D, 16.0D, 14.0D, 14.0D);

	   public SculkToothBlock(BlockBehaviour.Properties properties) {
	      super(properties);
	      // The default state is upright, dry and unconnected. SculkMixin starts from this state
	      // and overrides all three properties.
	      this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.UP).m_61124_(WATERLOGGED, false).m_61124_(CONNECTION, false));
	   }

		/**
		 * Gets an "experience drop" amount for the specified block when it's mined
		 * (successfully).
		 * @return The amount of experience.
		 */
		@Override
		public int getExpDrop(BlockState state, LevelReader level, RandomSource randomSource, BlockPos pos,
				int fortuneLevel, int silkTouchLevel) {
			// Silk touch gives no experience. Otherwise the drop is always 2, and fortune has no
			// effect.
			return silkTouchLevel > 0 ? 0 : 2;
		}
	   
	   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
	      builder.m_61104_(FACING);
	      builder.m_61104_(WATERLOGGED);
	      builder.m_61104_(CONNECTION);
	   }

	   /**
	    * Picks the shape along the axis the tooth is facing.
	    */
	   public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
	      // Each shape has a 12x12 cross-section and runs the full 16 along the facing axis. For
	      // example, EAST gives x 0–16 with y and z 2–14.
	      switch (state.m_61143_(FACING)) {
	      case EAST:
	      case WEST:
	         return X_AXIS_AABB;
	      case NORTH:
	      case SOUTH:
	         return Z_AXIS_AABB;
	      case UP:
	      case DOWN:
	      default:
	         return Y_AXIS_AABB;
	      }
	   }
	   
	   /**
	    * Still water when waterlogged.
	    */
	   public FluidState m_5888_(BlockState state) {
	      return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	   }
	   
		/**
		 * Faces the first looking direction in which the tooth can survive, or returns null if there is none.
		 */
	   @Nullable
		public BlockState m_5573_(BlockPlaceContext context) {
		      BlockState blockstate = this.m_49966_();
		      Level level = context.m_43725_();
		      BlockPos blockpos = context.m_8083_();
		      FluidState fluidstate = level.m_6425_(blockpos);
		      
		      for(Direction direction : context.m_6232_()) {
				// Each candidate from m_6232_ is turned with m_122424_ before survival is tested.
				// The first surviving candidate wins, so the order of m_6232_ decides the facing.
				blockstate = blockstate.m_61124_(FACING, direction.m_122424_());
					if (blockstate.m_60710_(level, blockpos)) {
						blockstate = blockstate.m_61124_(CONNECTION, getConnection(blockstate, level, blockpos, direction.m_122424_(), true));
						// The block is waterlogged only when the fluid type is exactly
						// Fluids.f_76193_, the same fluid m_5888_ reports.
						blockstate = blockstate.m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
						return blockstate;
				}
		      }
		      // Returning null places nothing when no direction lets the tooth survive.
		      return null;
	   }
	   
	   /**
	    * Schedules the water tick when waterlogged and refreshes the Sculk connection.
	    */
	   public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos) {
	      if (state.m_61143_(WATERLOGGED)) {
	         // The fluid tick is scheduled so the water keeps behaving as fluid next to this
	         // block.
	         level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
	      }

	      // CONNECTION is recomputed on every neighbour update, not only updates from behind.
	      // Because placement is false, the tooth's own FACING is used instead of the updating
	      // side.
	      return state.m_61124_(CONNECTION, getConnection(state, level, currentPos, facing, false));
	   }
	   
	   /**
	    * @param state BlockState to check for a Sculk connection<br>
	    * @param level BlockGetter<br>
	    * @param pos BlockPos of the checked tooth<br>
	    * @param direction Checked direction; replaced by the tooth's FACING when it is already placed<br>
	    * @param placement whether the tooth is being placed
	    * @return whether the block behind the tooth is Sculk
	    */
	   static boolean getConnection(BlockState state, BlockGetter level, BlockPos pos, Direction direction, boolean placement) {
	      // Only the two tooth blocks replace the given direction with their stored FACING. Any
	      // other state keeps the passed direction.
	      if(!placement && (state.m_60713_(ItsAlive.SCULK_TOOTH.get()) || state.m_60713_(ItsAlive.BRUSHED_SCULK_TOOTH.get()))) {
	    	  direction = state.m_61143_(FACING);
	      }
	      // Sculk is looked for one block from pos in the m_122424_ of the final direction.
	      return level.m_8055_(pos.m_121945_(direction.m_122424_())).m_60713_(Blocks.f_220855_);
	   }
	}
