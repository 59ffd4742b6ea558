// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record StateDefinition(Block owner) {
	public BlockState m_61090_() { return new BlockState(owner, Map.of()); }
	public static class Builder<O, S> {
		/**
		 * Property ignored; Minecraft's builder records it.
		 */
		public Builder<O, S> m_61104_(Property<?> property) { return this; }
	}
}
