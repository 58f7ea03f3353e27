// Stand-in for the host (Minecraft/Forge), written for this mod.
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Encodes a message into bytes, decodes them on the other side and hands the result to its consumer. */
public class SimpleChannel {
    public final Map<Class<?>, MessageBuilder<?>> byType = new ConcurrentHashMap<>();
    private final Map<Integer, MessageBuilder<?>> byId = new ConcurrentHashMap<>();

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, id, direction);
    }

    /** Reaches the target only when it is the player this process's client is connected as. */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        Minecraft client = Minecraft.m_91087_();
        byte[] bytes = encode(message, NetworkDirection.PLAY_TO_CLIENT);
        // The bytes are handed over at once within this process, and only when the local client's
        // connection is the target, unlike Forge, which sends them over the network.
        if (client != null && client.connection == target.target()) receive(bytes, null);
    }

    public void sendToServer(Object message) {
        // Runs the server-side handler at once in this process, with the client's connection
        // passed as the sender.
        receive(encode(message, NetworkDirection.PLAY_TO_SERVER), Minecraft.m_91087_().connection);
    }

    @SuppressWarnings("unchecked")
    private <M> byte[] encode(M message, NetworkDirection direction) {
        MessageBuilder<M> m = (MessageBuilder<M>) byType.get(message.getClass());
        if (m == null || m.direction != direction) {
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered for " + direction);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(m.id);
        m.encoder.accept(message, buf);
        return buf.toBytes();
    }

    private void receive(byte[] bytes, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
        handle(byId.get(buf.readInt()), buf, new NetworkEvent.Context(sender));
    }

    private static <M> void handle(MessageBuilder<M> m, FriendlyByteBuf buf, NetworkEvent.Context context) {
        m.consumer.accept(m.decoder.apply(buf), () -> context);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(Class<M> type, int id, NetworkDirection direction) {
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /**
         * The consumer runs at once on the calling thread, unlike Forge, which queues it on the
         * main thread and marks the packet handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            byType.put(type, this);
            byId.put(id, this);
        }
    }
}
