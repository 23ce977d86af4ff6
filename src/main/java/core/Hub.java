package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import k.ToastUtil;
import listener.ActionListener;
import listener.ControlListener;
import listener.GameListener;
import listener.ProcessListener;
import listener.TimerListener;

/**
 * Hands the floating window's actions to the capture service. The window has no control for a new
 * round, a countdown's end or a typed FEN, so those listeners are taken and not kept.
 */
public final class Hub {

    private static final Hub INSTANCE = new Hub();

    private final List<TimerListener> timerListeners = new CopyOnWriteArrayList<>();
    private final List<ControlListener> controlListeners = new CopyOnWriteArrayList<>();

    public static Hub getInstance() {
        return INSTANCE;
    }

    public void addActionListener(ActionListener listener) {
    }

    public void addProcessListener(ProcessListener listener) {
    }

    public void addTimerListener(TimerListener listener) {
        timerListeners.add(listener);
    }

    public void addControlListener(ControlListener listener) {
        controlListeners.add(listener);
    }

    public void addGameListener(GameListener listener) {
    }

    /** Forgets every listener, when the capture service ends. */
    public void clear() {
        timerListeners.clear();
        controlListeners.clear();
    }

    /** The first turn of a session: the scan starts polling. */
    public void prepare() {
        for (TimerListener listener : timerListeners) {
            listener.startPolling();
        }
    }

    public void showStatus(String text) {
        ToastUtil.show(text);
    }

    public void setRunning(boolean running) {
        for (ControlListener listener : controlListeners) {
            listener.onRunningChanged(running);
        }
    }
}
