// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class Blocks {
	public static final Block f_50016_ = block(), f_50034_ = block(), f_50359_ = block(), f_152500_ = block();
	public static final Block f_49990_ = new Block(null) { public FluidState m_5888_(BlockState state) { return Fluids.f_76193_; } };
	public static final Block f_220855_ = new SculkBlock(null);
	static Block block() { return new Block(null); }
}
