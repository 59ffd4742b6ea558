/*
 * Registers the mod's four blocks through one deferred register keyed by the mod id. Each entry is
 * a supplier, so no block object exists until the register runs it. The constructor attaches the
 * register to the mod event bus, and the blocks are created and recorded only when that bus posts.
 */
package com.zalvatra.itsalive;

import com.zalvatra.itsalive.block.SculkTendrilsBlock;
import com.zalvatra.itsalive.block.SculkToothBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(ItsAlive.MODID)
public class ItsAlive {
	public static final String MODID = "itsalive";
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);

	public static final RegistryObject<SculkTendrilsBlock> SCULK_TENDRILS = BLOCKS.register("sculk_tendrils", () -> new SculkTendrilsBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_)));
	public static final RegistryObject<DoublePlantBlock> TALL_SCULK_TENDRILS = BLOCKS.register("tall_sculk_tendrils", () -> new DoublePlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50359_)));
	public static final RegistryObject<SculkToothBlock> SCULK_TOOTH = BLOCKS.register("sculk_tooth", () -> new SculkToothBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_220855_)));
	/**
	 * Same class and properties as SCULK_TOOTH; only the registry name tells the two blocks apart.
	 */
	public static final RegistryObject<SculkToothBlock> BRUSHED_SCULK_TOOTH = BLOCKS.register("brushed_sculk_tooth", () -> new SculkToothBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_220855_)));

	public ItsAlive() {
		// Without this the suppliers never run and the RegistryObject fields above never get a
		// value.
		BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
}
