/*
 * JUnit checks of the mod once Example.load() has set it up: registries, setup events, bridging of
 * server and client events, clicks, attacks and breaks, payloads, codecs, models, tints, the key
 * renderer and the dance sound. @BeforeAll declares payloads and attaches a recording listener to
 * every Consumer-typed event before loading. @BeforeEach clears GOT and places the dance block at
 * pos. Listeners record through got(key), keyed by an event, a string or a drawn object, so each
 * test ends by comparing GOT with an exact map.
 */
package cn.ixvario.projectgmb.forge;

import static cn.ixvario.projectgmb.ProjectGmB.id;
import static cn.ixvario.projectgmb.client.ClientEvents.*;
import static cn.ixvario.projectgmb.example.Example.*;
import static cn.ixvario.projectgmb.network.codec.ByteBufCodecs.*;
import static cn.ixvario.projectgmb.platform.ModEvents.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraftforge.event.TickEvent.Phase.*;
import static net.minecraftforge.network.NetworkDirection.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.ixvario.projectgmb.block.*;
import cn.ixvario.projectgmb.client.dance.*;
import cn.ixvario.projectgmb.client.render.*;
import cn.ixvario.projectgmb.entity.*;
import cn.ixvario.projectgmb.forge.client.*;
import cn.ixvario.projectgmb.item.*;
import cn.ixvario.projectgmb.network.*;
import cn.ixvario.projectgmb.network.codec.*;
import cn.ixvario.projectgmb.network.codec.CustomPacketPayload.*;
import cn.ixvario.projectgmb.platform.*;
import com.mojang.blaze3d.vertex.*;
import io.netty.buffer.*;
import io.netty.handler.codec.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.server.players.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.event.RenderLevelStageEvent.Stage;
import net.minecraftforge.client.extensions.common.*;
import net.minecraftforge.client.model.data.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.entity.player.PlayerEvent.*;
import net.minecraftforge.event.level.BlockEvent.BreakEvent;
import net.minecraftforge.event.server.*;
import net.minecraftforge.network.*;
import net.minecraftforge.network.NetworkEvent.*;
import org.junit.jupiter.api.*;

// The mod as Example.load() joins it to the stand-in; GOT keeps what the listeners got.
class ProjectGmBForgeTest {
    /**
     * A payload carrying one string; its type component lets the same record serve both BOTH and
     * DOWN.
     */
    record Msg(Type<Msg> type, String text) implements CustomPacketPayload {
    }

    /**
     * Declared in both directions and given a client handler.
     */
    static final Type<Msg> BOTH = new Type<>(id("both"));
    /**
     * Declared clientbound only, with no client handler and no server handler.
     */
    static final Type<Msg> DOWN = new Type<>(id("down"));
    static final Map<Object, List<Object>> GOT = new HashMap<>();
    final BlockState dance = ModBlocks.DANCE_BLOCK.m_49966_();
    final ServerPlayer player = new ServerPlayer(LEVEL);
    final Minecraft minecraft = Minecraft.m_91087_();
    final BlockPos pos = new BlockPos(1, 2, 3);

    @BeforeAll
    static void loadWithPayloads() {
        // All declarations happen before load(); the payload test later finds a channel for each
        // id through NetworkRegistry.
        Network.declareServerbound(BOTH, codec(BOTH), (msg, sender) -> got("up").add(sender));
        Network.declareClientbound(BOTH, codec(BOTH));
        Network.declareClientbound(DOWN, codec(DOWN));
        Network.registerClientHandler(BOTH, msg -> got("down").add(msg.text()));
        // One recording listener per Consumer event, keyed by the event object itself, so GOT maps
        // each event to the values it was fired with.
        for (Event<?> event : List.of(REGISTER_COMMANDS, SERVER_STARTED, SERVER_STOPPED, DATA_PACK_RELOADED, SERVER_TICK, LEVEL_TICK,
                PLAYER_JOIN, PLAYER_LEAVE, PLAYER_CHANGED_DIMENSION, PLAYER_RESPAWN, TICK, DISCONNECT)) {
            ((Event<Consumer<Object>>) event).register(value -> got(event).add(value));
        }
        load();
    }

    @BeforeEach
    void placeDanceBlock() {
        // Cleared before placing, so nothing from setup or earlier tests leaks into a test's final
        // map comparison.
        GOT.clear();
        LEVEL.m_46597_(pos, dance);
    }

    @Test
    void loading() {
        // Checks contents and order of four registries in one string: block ids with stone first,
        // the three item ids, one dance_block entry, and the patroller.
        assertEquals("[minecraft:stone, projectgm_b:dance_block, projectgm_b:barrier_panel][projectgm_b:barrier_panel, projectgm_b:dance_block, "
                + "projectgm_b:key][projectgm_b:dance_block][projectgm_b:patroller]", "" + f_256975_.m_6566_() + f_257033_.m_6566_() + f_257049_.m_6566_() + f_256780_.m_6566_());
        assertTrue(ModBlockEntities.DANCE_BLOCK.m_155262_(dance));
        // A fresh EntityAttributeCreationEvent on MOD_BUS shows the patroller's attributes
        // carrying 0.25, the value PatrollerEntity.createAttributes sets.
        assertEquals(0.25, mod(new EntityAttributeCreationEvent()).attributes.get(ModEntities.PATROLLER).values().get(Attributes.f_22279_));
        // Only the barrier panel goes into tab CreativeModeTabs.f_256837_; an unknown tab id gets
        // no entries.
        assertEquals(List.of(ModItems.BARRIER_PANEL), mod(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256837_)).entries);
        assertEquals(List.of(), mod(new BuildCreativeModeTabContentsEvent(new ResourceKey<>(id("tab")))).entries);
        // Answered from the mod id that load() added to the loading list.
        assertTrue(ModsImpl.isLoaded("projectgm_b"));
        assertFalse(ModsImpl.isLoaded("other"));
    }

    @Test
    void serverEventsAndTheirSkips() {
        var dispatcher = new com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack>();
        var server = new MinecraftServer();
        // Fifteen events: the first ten each reach one mod event. The last five must be dropped:
        // START-phase server and level ticks, a level tick on a ClientLevel, a datapack sync aimed
        // at one player, and a login by a Player that is not a ServerPlayer.
        post(new RegisterCommandsEvent(dispatcher), new ServerStartedEvent(server), new ServerStoppedEvent(server),
                new OnDatapackSyncEvent(new PlayerList(server), null), new ServerTickEvent(END, server), new LevelTickEvent(END, LEVEL),
                new PlayerLoggedInEvent(player), new PlayerLoggedOutEvent(player), new PlayerChangedDimensionEvent(player), new PlayerRespawnEvent(player),
                new ServerTickEvent(START, server), new LevelTickEvent(START, LEVEL), new LevelTickEvent(END, new ClientLevel()),
                new OnDatapackSyncEvent(new PlayerList(server), player), new PlayerLoggedInEvent(new Player(LEVEL) {
                }));
        List<Object> servers = List.of(server);
        List<Object> players = List.of(player);
        // So each event holds exactly one value; a datapack sync with a null player counts as a
        // reload and reports the server.
        assertEquals(Map.of(REGISTER_COMMANDS, List.of(dispatcher), SERVER_STARTED, servers, SERVER_STOPPED, servers, DATA_PACK_RELOADED, servers, SERVER_TICK, servers,
                LEVEL_TICK, List.of(LEVEL), PLAYER_JOIN, players, PLAYER_LEAVE, players, PLAYER_CHANGED_DIMENSION, players, PLAYER_RESPAWN, players), GOT);
    }

    @Test
    void clickAttackAndBreak() {
        // Empty-handed, DanceBlock.use passes, so the click is not cancelled.
        assertFalse(rightClick(player, pos).isCanceled());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new BlockItem(STONE, new Item.Properties())));
        var click = rightClick(player, pos);
        // Holding a stone block item, the click is cancelled with CONSUME and the disguise becomes
        // stone's default state.
        assertTrue(click.isCanceled());
        assertEquals(CONSUME, click.getCancellationResult());
        assertSame(STONE.m_49966_(), danceAt(pos).disguise());
        // Added after the mod's own listeners. The first PASSes, so the second decides: SUCCESS
        // against another player cancels the attack, PASS against oneself leaves it.
        ATTACK_ENTITY.register((attacker, level, hand, target) -> PASS);
        ATTACK_ENTITY.register((attacker, level, hand, target) -> target == attacker ? PASS : SUCCESS);
        assertTrue(post(new AttackEntityEvent(player, new ServerPlayer(LEVEL))).isCanceled());
        assertFalse(post(new AttackEntityEvent(player, player)).isCanceled());
        BEFORE_BREAK.register((level, breaker, at, state, blockEntity) -> true);
        // Records the block entity and returns false, since add returns true, so allMatch fails
        // and the first break is cancelled.
        BEFORE_BREAK.register((level, breaker, at, state, blockEntity) -> !got(BEFORE_BREAK).add(blockEntity));
        assertTrue(post(new BreakEvent(LEVEL, pos, dance, player)).isCanceled());
        // A level lambda that answers null neither cancels the break nor reaches the listeners,
        // which is why GOT ends with exactly one block entity.
        assertFalse(post(new BreakEvent(at -> null, pos, dance, player)).isCanceled());
        assertEquals(List.of(danceAt(pos)), GOT.get(BEFORE_BREAK));
    }

    @Test
    void payloadsAndTheirDrops() {
        Connection connection = new Connection();
        // The client side has advertised only DOWN so far.
        connection.remoteChannels.add(DOWN.id());
        player.f_8906_ = new ServerGamePacketListenerImpl(connection);
        // Both sends are dropped: BOTH is not advertised yet, and DOWN has no serverbound
        // declaration.
        PlatformNetworkImpl.send(player, new Msg(BOTH, "down"));
        PlatformNetworkImpl.sendToServer(new Msg(DOWN, "up"));
        assertEquals(List.of(), connection.sent);
        minecraft.connection = new ClientPacketListener(connection);
        // Still dropped even with a client connection present, because BOTH is not advertised;
        // sent stays empty until later.
        PlatformNetworkImpl.sendToServer(new Msg(BOTH, "up"));
        Context context = new Context(PLAY_TO_SERVER, player);
        // A DOWN payload arriving at the server is marked handled but calls no handler, so GOT
        // stays empty.
        NetworkRegistry.findTarget(DOWN.id()).bus().post(new ServerCustomPayloadEvent(Network.encode(new Msg(DOWN, "x")), () -> context));
        assertTrue(context.getPacketHandled());
        assertEquals(Map.of(), GOT);

        // With BOTH advertised, both sends go out in order: clientbound first, then serverbound,
        // which is what the indexes 0 and 1 below rely on.
        connection.remoteChannels.add(BOTH.id());
        assertTrue(PlatformNetworkImpl.canSend(player, BOTH));
        PlatformNetworkImpl.send(player, new Msg(BOTH, "down"));
        PlatformNetworkImpl.sendToServer(new Msg(BOTH, "up"));
        var down = (ClientboundCustomPayloadPacket) connection.sent.get(0);
        var up = (ServerboundCustomPayloadPacket) connection.sent.get(1);
        // Delivering each packet back through its channel makes the client handler record "down"
        // and the server handler record the sending player.
        NetworkRegistry.findTarget(down.id()).bus().post(new ClientCustomPayloadEvent(down.data(), () -> new Context(PLAY_TO_CLIENT, null)));
        NetworkRegistry.findTarget(up.id()).bus().post(new ServerCustomPayloadEvent(up.data(), () -> context));
        assertEquals(Map.of("down", List.of("down"), "up", List.of(player)), GOT);
    }

    @Test
    void codecs() {
        // Each codec round-trips one sample, including a negative int, a VAR_INT of 300, non-ASCII
        // text, a byte array compared by content, a block pos with negative coordinates, a
        // component and a list of var-ints.
        Map.of(BOOL, true, INT, -7, FLOAT, 1.5F, VAR_INT, 300, STRING_UTF8, "d\u00e4nce", BYTE_ARRAY, new byte[] {1, 2}, ByteBufCodecs.UUID, java.util.UUID.randomUUID(),
                BLOCK_POS, new BlockPos(-30000, -64, 12), COMPONENT, Component.m_237113_("hi"), ByteBufCodecs.<ByteBuf, Integer>list().apply(VAR_INT), List.of(1, 200)).forEach(ProjectGmBForgeTest::roundTrip);
        // list(2) caps lists at two: encoding three items throws EncoderException, and decoding
        // three items written by an uncapped codec throws DecoderException.
        StreamCodec<ByteBuf, List<Integer>> two = ByteBufCodecs.<ByteBuf, Integer>list(2).apply(INT);
        assertThrows(EncoderException.class, () -> two.encode(Unpooled.buffer(), List.of(1, 2, 3)));
        ByteBuf buffer = Unpooled.buffer();
        ByteBufCodecs.<ByteBuf, Integer>list().apply(INT).encode(buffer, List.of(1, 2, 3));
        assertThrows(DecoderException.class, () -> two.decode(buffer));
    }

    @Test
    void clientSetup() {
        KeyMapping key = new KeyMapping();
        registerKeyMapping(() -> key);
        // The supplier is read when RegisterKeyMappingsEvent is posted on MOD_BUS, so the same key
        // object comes out.
        assertEquals(List.of(key), mod(new RegisterKeyMappingsEvent()).mappings);
        assertInstanceOf(PatrollerRenderer.class, RENDERERS.get(ModEntities.PATROLLER));
        // Only the placed dance state is wrapped in DanceBlockModel; its inventory model and
        // stone's model are left as they were.
        assertInstanceOf(DanceBlockModel.class, minecraft.m_91289_().m_110910_(dance));
        assertFalse(minecraft.m_91289_().models.get(new ModelResourceLocation(id("dance_block"), "inventory")) instanceof DanceBlockModel);
        assertFalse(minecraft.m_91289_().m_110910_(STONE.m_49966_()) instanceof DanceBlockModel);
    }

    @Test
    void clientFrameEvents() {
        var graphics = new GuiGraphics();
        var pose = new PoseStack();
        RENDER_HUD.register((drawn, partialTick) -> got(drawn).add(partialTick));
        // Records null if the buffer for a throwaway render type comes back null, so seeing the
        // level in GOT also shows the listener got usable buffers.
        RENDER_AFTER_ENTITIES.register((drawn, buffers, camera, level) -> got(drawn).add(buffers.m_6299_(RenderType.m_110452_(id("x"))) == null ? null : level));
        ClientLevel level = minecraft.f_91073_;
        // START and END are both posted, yet TICK ends with one entry, so only one phase is
        // forwarded; LoggingOut maps to DISCONNECT, and the AFTER_SKY stage is ignored.
        post(new ClientTickEvent(START), new ClientTickEvent(END), new ClientPlayerNetworkEvent.LoggingOut(),
                new RenderGuiEvent.Pre(graphics, 0.5F), new RenderLevelStageEvent(Stage.AFTER_SKY, pose, null));
        var afterEntities = new RenderLevelStageEvent(Stage.AFTER_ENTITIES, pose, null);
        // While the client level is null the after-entities hook is skipped, so pose gets exactly
        // one entry, from the second post.
        minecraft.f_91073_ = null;
        post(afterEntities);
        minecraft.f_91073_ = level;
        post(afterEntities);
        assertEquals(Map.of(TICK, List.of(minecraft), DISCONNECT, List.of(minecraft), graphics, List.of(0.5F), pose, List.of(level)), GOT);
        // The buffer source from minecraft.m_91269_().m_110104_() ends with an empty pending list
        // after these frame events.
        assertEquals(List.of(), minecraft.m_91269_().m_110104_().pending);
    }

    @Test
    void disguiseModelAndItsFallbacks() {
        List<?> own = quads(pos, dance);
        // Air and the dance block itself both fall back to the dance block's own quads, and
        // m_92577_ gives -1 for each.
        for (BlockState disguise : List.of(new AirBlock(Block.Properties.m_284310_()).m_49966_(), dance)) {
            danceAt(pos).setDisguise(disguise);
            assertEquals(own, quads(pos, dance));
            assertEquals(-1, minecraft.m_91298_().m_92577_(dance, LEVEL, pos, 0));
        }
        danceAt(pos).setDisguise(STONE.m_49966_());
        // Handler for STONE that returns 0x336699; with stone as the disguise, the dance block
        // reports that value.
        minecraft.m_91298_().m_92589_((state, level, at, tint) -> 0x336699, STONE);
        var stone = minecraft.m_91289_().m_110910_(STONE.m_49966_());
        var model = minecraft.m_91289_().m_110910_(dance);
        ModelData data = model.getModelData(LEVEL, pos, dance, ModelData.EMPTY);
        // With stone as disguise, quads, render types and particle icon all come from stone's
        // model.
        assertEquals(quads(pos, STONE.m_49966_()), quads(pos, dance));
        assertSame(stone.getRenderTypes(null, null, null), model.getRenderTypes(dance, null, data));
        assertSame(stone.getParticleIcon(null), model.getParticleIcon(data));
        assertEquals(0x336699, minecraft.m_91298_().m_92577_(dance, LEVEL, pos, 0));
        // With a null level no block entity can be read, so the value falls back to -1.
        assertEquals(-1, minecraft.m_91298_().m_92577_(dance, null, pos, 0));
    }

    @Test
    void keyRendererAndDanceSound() {
        List<IClientItemExtensions> extensions = new ArrayList<>();
        ModItems.KEY.initializeClient(extensions::add);
        var renderer = extensions.get(0).getCustomRenderer();
        // The extension returns the same renderer object on repeated calls.
        assertSame(renderer, extensions.get(0).getCustomRenderer());
        var buffers = new MultiBufferSource.BufferSource();
        renderer.m_108829_(new ItemStack(ModItems.KEY), ItemDisplayContext.GUI, new PoseStack(), buffers, 0, 0);
        // Rendering a key pushes exactly one render type, the one for the key texture.
        assertEquals(List.of(RenderType.m_110452_(id("textures/item/key.png"))), buffers.pending);
        CompletableFuture<net.minecraft.client.sounds.AudioStream> stream = new CompletableFuture<>();
        // create() needs a factory already installed, since it calls it directly; it yields
        // DanceSoundInstance, whose getStream passes the opener's future through unchanged.
        DanceSound sound = DanceSound.create(() -> stream);
        assertInstanceOf(DanceSoundInstance.class, sound);
        assertSame(stream, sound.getStream(null, null, false));
    }

    // Through a plain ByteBuf, whose reader index the codec moves, and through a FriendlyByteBuf.
    static void roundTrip(StreamCodec<ByteBuf, ?> codec, Object value) {
        for (ByteBuf buffer : List.of(Unpooled.buffer(), new FriendlyByteBuf(Unpooled.buffer()))) {
            ((StreamCodec<ByteBuf, Object>) codec).encode(buffer, value);
            // deepEquals compares byte arrays by content; the readableBytes check then shows
            // decoding consumed exactly what encoding wrote.
            assertTrue(Objects.deepEquals(value, codec.decode(buffer)));
            assertEquals(0, buffer.readableBytes());
        }
    }

    /**
     * Only the text goes on the wire; the decoder attaches the given type, so a codec for BOTH
     * always yields BOTH messages.
     */
    static StreamCodec<FriendlyByteBuf, Msg> codec(Type<Msg> type) {
        return StreamCodec.of((buffer, msg) -> buffer.m_130070_(msg.text()), buffer -> new Msg(type, buffer.m_130277_()));
    }

    /**
     * Creates the list on first use, so GOT only gets keys that something actually recorded.
     */
    static List<Object> got(Object key) {
        return GOT.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /**
     * Posts on the mod-lifecycle bus and returns the event, so tests can read what listeners
     * filled in.
     */
    static <E extends net.minecraftforge.eventbus.api.Event> E mod(E event) {
        MOD_BUS.post(event);
        return event;
    }

    @SafeVarargs
    static <E extends net.minecraftforge.eventbus.api.Event> E post(E... events) {
        Arrays.stream(events).forEach(MinecraftForge.EVENT_BUS::post);
        return events[events.length - 1];
    }
}
