/*
 * Platform-neutral server and gameplay hooks. Consumer-typed events carry one value to every
 * listener. The three interaction events return results. Their static helpers fold those results
 * into one answer, which the platform layer turns into a cancelled Forge event or lets through.
 */
package cn.ixvario.projectgmb.platform;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public final class ModEvents {
    public static final Event<Consumer<CommandDispatcher<CommandSourceStack>>> REGISTER_COMMANDS = new Event<>();
    public static final Event<Consumer<MinecraftServer>> SERVER_STARTED = new Event<>();
    public static final Event<Consumer<MinecraftServer>> SERVER_STOPPED = new Event<>();
    public static final Event<Consumer<MinecraftServer>> DATA_PACK_RELOADED = new Event<>();
    public static final Event<Consumer<MinecraftServer>> SERVER_TICK = new Event<>();
    public static final Event<Consumer<ServerLevel>> LEVEL_TICK = new Event<>();
    public static final Event<Consumer<ServerPlayer>> PLAYER_JOIN = new Event<>();
    public static final Event<Consumer<ServerPlayer>> PLAYER_LEAVE = new Event<>();
    public static final Event<Consumer<ServerPlayer>> PLAYER_CHANGED_DIMENSION = new Event<>();
    public static final Event<Consumer<ServerPlayer>> PLAYER_RESPAWN = new Event<>();
    /**
     * Listeners run in registration order; ProjectGmB.init() adds DanceBlock.use here.
     */
    public static final Event<UseBlock> USE_BLOCK = new Event<>();
    public static final Event<AttackEntity> ATTACK_ENTITY = new Event<>();
    public static final Event<BeforeBreak> BEFORE_BREAK = new Event<>();

    private ModEvents() {
    }

    /**
     * Asks listeners in registration order and returns the first result that is not PASS; the
     * stream is lazy, so later listeners are never called. No listeners, or all PASS, gives PASS.
     * Example: holding stone at a dance block, DanceBlock.use answers first and nothing after it
     * runs.
     */
    public static InteractionResult useBlock(Player player, Level level, InteractionHand hand, BlockHitResult hit) {
        return USE_BLOCK.listeners().stream().map(listener -> listener.use(player, level, hand, hit))
                .filter(result -> result != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS);
    }

    /**
     * Same rule as useBlock. In the test, a PASS listener followed by "PASS if the target is the
     * attacker, else SUCCESS" gives SUCCESS against another player and PASS against oneself.
     */
    public static InteractionResult attackEntity(Player player, Level level, InteractionHand hand, Entity target) {
        return ATTACK_ENTITY.listeners().stream().map(listener -> listener.attack(player, level, hand, target))
                .filter(result -> result != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS);
    }

    /**
     * True only if every listener returns true; allMatch stops at the first false. With no
     * listeners the answer is true. In the test a false answer leaves the Forge BreakEvent
     * cancelled.
     */
    public static boolean beforeBreak(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity) {
        return BEFORE_BREAK.listeners().stream().allMatch(listener -> listener.beforeBreak(level, player, pos, state, blockEntity));
    }

    public interface UseBlock {
        InteractionResult use(Player player, Level level, InteractionHand hand, BlockHitResult hit);
    }

    public interface AttackEntity {
        InteractionResult attack(Player player, Level level, InteractionHand hand, Entity target);
    }

    public interface BeforeBreak {
        boolean beforeBreak(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity);
    }
}
