/*
 * Boots the mod once with its mixins applied, then checks its blocks in a level: the registered
 * names, bone-meal growth on sculk and on tendrils, how a tooth faces, connects, waterlogs and
 * drops experience, and what sculk growth may place. JUnit builds a new instance per test, so each
 * test gets its own level, while the registry filled by load() is shared.
 */
package com.zalvatra.itsalive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvatra.itsalive.block.SculkToothBlock;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SculkBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.MixinLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItsAliveTest {
	final ServerLevel level = new ServerLevel();
	final RandomSource random = new RandomSource();
	final BlockPos origin = new BlockPos(0, 0, 0), above = origin.m_7494_();
	/**
	 * SCULK_TENDRILS.get() works here because the static load() has run the registration before
	 * JUnit builds any instance.
	 */
	final BlockState sculk = Blocks.f_220855_.m_49966_(), air = Blocks.f_50016_.m_49966_(), tendrils = ItsAlive.SCULK_TENDRILS.get().m_49966_(), water = Blocks.f_49990_.m_49966_();

	@BeforeAll
	static void load() {
		// Must run first: the transformer it installs only rewrites net/minecraft classes loaded
		// after it.
		MixinLauncher.launch("itsalive.mixins.json");
		new ItsAlive();
		FMLJavaModLoadingContext.get().getModEventBus().post();
	}

	@Test
	void registersTheFourBlocks() {
		assertEquals(Set.of("itsalive:sculk_tendrils", "itsalive:tall_sculk_tendrils", "itsalive:sculk_tooth", "itsalive:brushed_sculk_tooth"), ForgeRegistries.BLOCKS.keySet());
	}

	@Test
	void boneMealOnSculkGrowsTendrilsOnAirAboveSculkOrTurnsThemTall() {
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-3, 0, -3), new BlockPos(3, 0, 3))) level.m_7731_(pos, sculk, 3);
		// SculkBlock as declared does not implement BonemealableBlock, so this cast relies on the
		// mixins applied in load().
		BonemealableBlock bonemealable = (BonemealableBlock) Blocks.f_220855_;
		bonemealable.m_214148_(level, random, origin, sculk);
		int grown = count(ItsAlive.SCULK_TENDRILS.get()) + count(ItsAlive.TALL_SCULK_TENDRILS.get());
		assertTrue(grown >= 1 && grown <= 7);
		// Resets the area to short tendrils with air above, so the second application is judged
		// only on turning them tall.
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-3, 1, -3), new BlockPos(3, 2, 3))) level.m_7731_(pos, pos.y() == 1 ? tendrils : air, 3);
		bonemealable.m_214148_(level, random, origin, sculk);
		grown = count(ItsAlive.TALL_SCULK_TENDRILS.get());
		assertTrue(grown >= 1 && grown <= 7);
	}

	/**
	 * Counts cells holding the default state of block from (-4,0,-4) to (4,3,4), asserting each is
	 * at y=1 and has the same block above exactly when block is the tall one. A tall plant's upper
	 * half has a non-default state, so a plant filling y=1 and y=2 counts once.
	 */
	int count(Block block) {
		int count = 0;
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-4, 0, -4), new BlockPos(4, 3, 4))) {
			if (level.m_8055_(pos).equals(block.m_49966_())) {
				assertEquals(1, pos.y());
				assertEquals(block == ItsAlive.TALL_SCULK_TENDRILS.get(), level.m_8055_(pos.m_7494_()).m_60713_(block));
				count++;
			}
		}
		return count;
	}

	@Test
	void tendrilsStandOnlyOnSculkAndGrowTallWithBoneMealWhenAboveIsEmpty() {
		level.m_7731_(origin, sculk, 3);
		assertTrue(tendrils.m_60710_(level, above));
		ItsAlive.SCULK_TENDRILS.get().m_214148_(level, random, above, tendrils);
		// That spot now sits on the plant's lower half, not on sculk, so tendrils may not stand
		// there.
		assertFalse(tendrils.m_60710_(level, above.m_7494_()));
		assertEquals(DoubleBlockHalf.LOWER, level.m_8055_(above).m_61143_(DoublePlantBlock.f_52858_));
		assertEquals(DoubleBlockHalf.UPPER, level.m_8055_(above.m_7494_()).m_61143_(DoublePlantBlock.f_52858_));
		// The upper half still fills (0,2,0), so this bone meal must leave the tendrils unchanged.
		level.m_7731_(above, tendrils, 3);
		ItsAlive.SCULK_TENDRILS.get().m_214148_(level, random, above, tendrils);
		assertEquals(tendrils, level.m_8055_(above));
	}

	@Test
	void toothFacesAwayConnectsToSculkHoldsWaterAndDropsExperience() {
		SculkToothBlock tooth = ItsAlive.SCULK_TOOTH.get();
		level.m_7731_(origin, sculk, 3);
		level.m_7731_(above, water, 3);
		// Looking DOWN onto (0,1,0), above sculk and in water, the tooth should face UP, connect
		// and be waterlogged.
		BlockState placed = tooth.m_5573_(new BlockPlaceContext(level, above, Direction.DOWN));
		assertEquals(Direction.UP, placed.m_61143_(SculkToothBlock.FACING));
		assertTrue(placed.m_61143_(SculkToothBlock.CONNECTION) && placed.m_61143_(SculkToothBlock.WATERLOGGED));
		level.m_7731_(origin, air, 3);
		// With the sculk gone, an update from below must drop the connection, and since the tooth
		// holds water, fluidTicks must then hold only (0,1,0).
		assertFalse(tooth.m_7417_(placed, Direction.DOWN, air, level, above, origin).m_61143_(SculkToothBlock.CONNECTION));
		assertEquals(List.of(above), level.fluidTicks);
		// The last argument is the silk touch level: 0 gives 2 experience, 1 gives none.
		assertEquals(2, tooth.getExpDrop(placed, level, random, above, 0, 0));
		assertEquals(0, tooth.getExpDrop(placed, level, random, above, 0, 1));
	}

	@Test
	void sculkGrowsNothingNearAToothAndTendrilsOrAnUprightConnectedToothOtherwise() {
		SculkBlock block = (SculkBlock) Blocks.f_220855_;
		level.m_7731_(origin, sculk, 3);
		BlockState tooth = ItsAlive.SCULK_TOOTH.get().m_49966_().m_61124_(SculkToothBlock.CONNECTION, true);
		Set<BlockState> grown = new HashSet<>();
		for (int i = 0; i < 200; i++) {
			level.m_7731_(above, i % 2 == 0 ? air : water, 3);
			block.m_213628_(level, origin, random);
			grown.add(level.m_8055_(above));
		}
		// Set equality: each of the four states must turn up at least once in the 200 tries and
		// nothing else may remain, so a try that leaves air or water above fails.
		assertEquals(Set.of(Blocks.f_152500_.m_49966_(), tendrils, tooth, tooth.m_61124_(SculkToothBlock.WATERLOGGED, true)), grown);
		level.m_7731_(above, air, 3);
		// (0,1,0) offset by (4,2,4) puts a tooth at (4,3,4); sculk must then place nothing above
		// itself.
		level.m_7731_(above.m_7918_(4, 2, 4), tooth, 3);
		block.m_213628_(level, origin, random);
		assertEquals(air, level.m_8055_(above));
	}
}
