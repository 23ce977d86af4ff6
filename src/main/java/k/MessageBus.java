package k;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import core.AppThreads;
import p.ResultCallback;

/**
 * The program's event bus: one listener per code, messages delivered on the main thread; a request
 * carries a callback for the answer.
 */
public final class MessageBus {

    public interface MessageListener {
        void onMessage(int id, Object data, ResultCallback callback);
    }

    private static final MessageBus INSTANCE = new MessageBus();
    private final Map<Integer, MessageListener> listeners = new ConcurrentHashMap<>();

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void register(int id, MessageListener listener) {
        listeners.put(id, listener);
    }

    public void unregister(int id) {
        listeners.remove(id);
    }

    /** Drops the listener of a code only while it is still the given one. */
    public void unregister(int id, MessageListener listener) {
        listeners.remove(id, listener);
    }

    public void send(int id) {
        send(id, null);
    }

    public void send(int id, Object data) {
        deliver(id, data, null);
    }

    public void request(int id, ResultCallback callback) {
        deliver(id, null, callback);
    }

    private void deliver(int id, Object data, ResultCallback callback) {
        MessageListener listener = listeners.get(id);
        if (listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onMessage(id, data, callback);
        } else {
            AppThreads.mainHandler.post(() -> listener.onMessage(id, data, callback));
        }
    }
}
