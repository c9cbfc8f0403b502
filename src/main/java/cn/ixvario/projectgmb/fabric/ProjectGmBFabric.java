/*
 * Bootstraps the mod on Fabric by registering shared content and the patroller's default
 * attributes, then running common initialization, then registering payload types per direction
 * along with the server-side receivers. It also adds the barrier panel to a vanilla creative tab.
 * It bridges Fabric API server, player and world events onto the mod's own event bus, either by
 * posting ModEvents keys through Event.post or, for callbacks that return a result, by calling
 * ModEvents handlers directly.
 */
package cn.ixvario.projectgmb.fabric;

import cn.ixvario.projectgmb.ProjectGmB;
import cn.ixvario.projectgmb.entity.ModEntities;
import cn.ixvario.projectgmb.entity.PatrollerEntity;
import cn.ixvario.projectgmb.item.ModItems;
import cn.ixvario.projectgmb.network.Network;
import cn.ixvario.projectgmb.platform.Event;
import cn.ixvario.projectgmb.platform.ModEvents;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_7706;
import net.minecraft.class_8710;

/**
 * Fabric 模组入口：注册内容与实体属性、创造模式标签、事件与网络包类型。
 *
 * <p>Fabric API 的事件在此转发为对应的 {@link cn.ixvario.projectgmb.platform.ModEvents} 键。
 */
public final class ProjectGmBFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // 先注册全部内容，再初始化公共逻辑。
        ProjectGmB.registerContent();
        // Living entities need default attributes registered for their type, and this relies on
        // ModEntities.PATROLLER having been set by registerContent just above.
        FabricDefaultAttributeRegistry.register(ModEntities.PATROLLER, PatrollerEntity.createAttributes());
        ProjectGmB.init();

        // 按方向注册网络包类型，并注册服务端收包处理器。
        Network.clientbound().forEach(ProjectGmBFabric::registerClientbound);
        Network.serverbound().forEach(ProjectGmBFabric::registerServerbound);

        // Appends the barrier panel to the entries of the vanilla tab class_7706.field_41063
        // whenever that tab's contents are built.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41063)
                .register(entries -> entries.method_45421(ModItems.BARRIER_PANEL));

        // Only the dispatcher is forwarded; the registry access and environment arguments are
        // dropped.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                Event.post(ModEvents.REGISTER_COMMANDS, dispatcher));
        ServerLifecycleEvents.SERVER_STARTED.register(s -> Event.post(ModEvents.SERVER_STARTED, s));
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> Event.post(ModEvents.SERVER_STOPPED, s));
        // A failed data pack reload posts nothing, so DATA_PACK_RELOADED listeners see only
        // successful reloads.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((s, mgr, success) -> {
            if (success) Event.post(ModEvents.DATA_PACK_RELOADED, s);
        });
        // Both tick hooks fire at the end of a tick, the first once per server tick and the second
        // once per ticking world.
        ServerTickEvents.END_SERVER_TICK.register(s -> Event.post(ModEvents.SERVER_TICK, s));
        ServerTickEvents.END_WORLD_TICK.register(l -> Event.post(ModEvents.LEVEL_TICK, l));
        // Join and leave both post the handler's field_14140 value rather than the handler, so
        // listeners for both keys receive the same kind of object.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                Event.post(ModEvents.PLAYER_JOIN, handler.field_14140));
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                Event.post(ModEvents.PLAYER_LEAVE, handler.field_14140));
        // Only the player is forwarded; the origin and destination worlds are not passed on.
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) ->
                Event.post(ModEvents.PLAYER_CHANGED_DIMENSION, player));
        // The new player object is posted, because respawning replaces the old player instance.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) ->
                Event.post(ModEvents.PLAYER_RESPAWN, newPlayer));

        // 方块交互、攻击实体与破坏方块的回调直接转发给 ModEvents。
        UseBlockCallback.EVENT.register(ModEvents::useBlock);
        // Adapts the five-argument callback to ModEvents.attackEntity, dropping the hit result;
        // the value it returns becomes the callback's result.
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) ->
                ModEvents.attackEntity(player, level, hand, entity));
        // BEFORE listeners can cancel a break by returning false, so the result of beforeBreak
        // decides whether the block is broken.
        PlayerBlockBreakEvents.BEFORE.register(ModEvents::beforeBreak);
    }

    private static <T extends class_8710> void registerClientbound(Network.Clientbound<T> entry) {
        // The type and codec must be registered before payloads of this type can be sent; the
        // matching client receiver is added by the client entry point.
        PayloadTypeRegistry.playS2C().register(entry.type(), entry.codec());
    }

    private static <T extends class_8710> void registerServerbound(Network.Serverbound<T> entry) {
        PayloadTypeRegistry.playC2S().register(entry.type(), entry.codec());
        // The receiver unwraps the context and hands the payload and the sending player to the
        // entry's handler.
        ServerPlayNetworking.registerGlobalReceiver(entry.type(),
                (payload, ctx) -> entry.handler().accept(payload, ctx.player()));
    }
}
