/*
 * Sets up the mod on a client-side Forge environment and then drives a short scripted session
 * against one shared ServerLevel. load() marks the dist as client and lists the mod id as loaded.
 * It registers a stone block, constructs ProjectGmBForge on MOD_BUS and replays the registry and
 * client setup events. It then freezes registries, builds entity renderers and one simple baked
 * model per block id, and lets the mod adjust the model map. quads, rightClick and danceAt read
 * back what a session did. main hooks two listeners, starts a server, logs a player in, places the
 * dance block and right-clicks it twice.
 */
package cn.ixvario.projectgmb.example;

import cn.ixvario.projectgmb.block.*;
import cn.ixvario.projectgmb.forge.*;
import cn.ixvario.projectgmb.platform.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.model.data.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;

// Forge's part, with the stand-in: loads the mod on the client dist, then plays a short session.
public final class Example {
    /**
     * Mod-lifecycle bus given to ProjectGmBForge through its loading context; the test's mod()
     * helper posts further lifecycle events on it.
     */
    public static final IEventBus MOD_BUS = new EventBus();
    /**
     * The one level that main, quads, danceAt and the test's players all share, so blocks placed
     * here are what later reads see.
     */
    public static final ServerLevel LEVEL = new ServerLevel();
    /**
     * Registered as minecraft:stone in load(); holding its block item while right-clicking is what
     * gives the dance block a disguise.
     */
    public static final Block STONE = new Block(Block.Properties.m_284310_());
    /**
     * Filled once in load(), keyed by entity type, from the providers the mod registered; the test
     * looks up the patroller's renderer here.
     */
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
    /**
     * Set by the first load() call; because load() is synchronized and checks it first, the setup
     * below runs at most once per JVM.
     */
    private static boolean loaded;

    private Example() {
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        // Set before the mod is constructed and before any event below is posted.
        FMLEnvironment.dist = Dist.CLIENT;
        // The id is read from ProjectGmBForge's @Mod annotation, so it cannot drift from the mod
        // class.
        LoadingModList.get().modIds().add(ProjectGmBForge.class.getAnnotation(Mod.class).value());
        // Registered before the mod is built, so minecraft:stone comes first in the block registry
        // order that the loading test asserts.
        Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation("minecraft", "stone"), STONE);
        // The mod is constructed against MOD_BUS, so every event posted on it below reaches
        // whatever the mod subscribed there.
        new ProjectGmBForge(new FMLJavaModLoadingContext(MOD_BUS));
        // Four RegisterEvents, one per key, posted in this list's order.
        for (ResourceKey<? extends Registry<?>> key : List.of(Registries.f_256747_, Registries.f_256913_, Registries.f_256922_, Registries.f_256939_)) {
            MOD_BUS.post(new RegisterEvent(key));
        }
        // Registries are frozen after the RegisterEvents and before the client setup events that
        // follow.
        Registry.frozen = true;
        Minecraft minecraft = Minecraft.m_91087_();
        // Kept in locals because their contents are read after posting: layers feeds the renderer
        // context and renderers supplies the providers.
        var layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        var renderers = new EntityRenderersEvent.RegisterRenderers();
        for (var event : List.of(new EntityAttributeCreationEvent(), new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256837_),
                new RegisterKeyMappingsEvent(), new RegisterColorHandlersEvent.Block(minecraft.m_91298_()), layers, renderers)) {
            MOD_BUS.post(event);
        }
        // Each provider is called once with a context built from the registered layer definitions,
        // so a renderer such as PatrollerRenderer can bake its model layer from it.
        renderers.renderers.forEach((type, provider) -> RENDERERS.put(type, provider.m_174009_(new EntityRendererProvider.Context(layers.layers))));
        // The live model map of minecraft.m_91289_(), filled in place below and later read through
        // m_110910_.
        Map<ResourceLocation, BakedModel> models = minecraft.m_91289_().models;
        // Every registered block id gets one shared model under both the empty variant and
        // "inventory"; with stone, dance_block and barrier_panel that is six entries over three
        // model objects.
        for (ResourceLocation id : BuiltInRegistries.f_256975_.m_6566_()) {
            Baked model = new Baked(new TextureAtlasSprite(id), ChunkRenderTypeSet.of());
            models.put(new ModelResourceLocation(id, ""), model);
            models.put(new ModelResourceLocation(id, "inventory"), model);
        }
        // Posted only after the map is filled, so the mod sees every block's model; the test then
        // finds a DanceBlockModel for the placed dance state but not for its inventory variant.
        MOD_BUS.post(new ModelEvent.ModifyBakingResult(models));
        // Set last; the test expects its after-entities hook to skip while this field is null and
        // to run once it is set again.
        minecraft.f_91073_ = new ClientLevel();
    }

    // The quads Minecraft's block renderer draws at pos.
    public static List<BakedQuad> quads(BlockPos pos, BlockState state) {
        // Resolves the model for the state the same way the test does, then asks it for model data
        // from LEVEL at pos, so a block entity there can change the quads returned.
        BakedModel model = Minecraft.m_91087_().m_91289_().m_110910_(state);
        // Side, random source and render type are passed as null; for Baked models any arguments
        // give the same single quad.
        return model.getQuads(state, null, null, model.getModelData(LEVEL, pos, state, ModelData.EMPTY), null);
    }

    /**
     * Posts a main-hand right-click at pos on Forge's game bus and returns the event, so callers
     * can read whether a listener cancelled it and with what result.
     */
    public static PlayerInteractEvent.RightClickBlock rightClick(ServerPlayer player, BlockPos pos) {
        var event = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    public static DanceBlockEntity danceAt(BlockPos pos) {
        // A block entity of any other type at pos throws ClassCastException; if the level returns
        // null, so does this.
        return (DanceBlockEntity) LEVEL.m_7702_(pos);
    }

    public static void main(String[] args) {
        load();
        // Both listeners are registered before the events below are posted, so each line prints
        // once.
        ModEvents.SERVER_STARTED.register(server -> System.out.println("SERVER_STARTED listener got the server"));
        ModEvents.PLAYER_JOIN.register(player -> System.out.println("PLAYER_JOIN listener got the player"));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(new MinecraftServer()));
        ServerPlayer player = new ServerPlayer(LEVEL);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState dance = ModBlocks.DANCE_BLOCK.m_49966_();
        // danceAt(pos) below expects this placement to have left a DanceBlockEntity at pos.
        LEVEL.m_46597_(pos, dance);
        System.out.println("dance block quads before: " + quads(pos, dance));
        // Two clicks: first holding a stone block item, then the empty stack; the disguise printed
        // after each is read back from the block entity.
        for (ItemStack held : List.of(new ItemStack(new BlockItem(STONE, new Item.Properties())), ItemStack.f_41583_)) {
            player.m_21008_(InteractionHand.MAIN_HAND, held);
            var click = rightClick(player, pos);
            // disguise() is null until a click sets one; the first click, holding stone, sets it,
            // so m_60734_ has a state to read on both passes.
            System.out.println("right click holding " + (held == ItemStack.f_41583_ ? "nothing" : "stone") + ": cancelled " + click.isCanceled()
                    + ", " + click.getCancellationResult() + ", disguise " + BuiltInRegistries.f_256975_.m_7981_(danceAt(pos).disguise().m_60734_()));
        }
        // Printed after the clicks to compare with the first print and show whether the disguise
        // changed the quads.
        System.out.println("dance block quads after: " + quads(pos, dance));
    }

    /**
     * Minimal baked model: whatever the arguments, it returns one quad carrying its sprite, its
     * fixed render types, and the sprite as particle icon.
     */
    private record Baked(TextureAtlasSprite sprite, ChunkRenderTypeSet renderTypes) implements BakedModel {
        @Override
        public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) {
            return List.of(new BakedQuad(sprite));
        }

        @Override
        public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
            return renderTypes;
        }

        @Override
        public TextureAtlasSprite getParticleIcon(ModelData data) {
            return sprite;
        }
    }
}
