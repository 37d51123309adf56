/*
 * Keeps one static list of DrawingResultListener objects for the whole process and calls each of
 * them, in the order they were added, for every result or state change.
 */
package hk.dorvira.hkm6.socket.drawing;

import drawdata.DrawEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 監聽列表: the listeners that KeepAliveSender hands each draw push and connection change to.
 */
public class DrawingListenerHub {

    /**
     * CopyOnWriteArrayList lets a listener be added or the list cleared during a dispatch without
     * ConcurrentModificationException; the running loop goes on over the snapshot it started with.
     * Adding the same listener twice makes it called twice.
     */
    private static final List<DrawingResultListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(DrawingResultListener listener) {
        listeners.add(listener);
    }

    public static void clearListeners() {
        listeners.clear();
    }

    static void dispatchResult(DrawEvent event) {
        for (DrawingResultListener listener : listeners) {
            listener.onResult(event);
        }
    }

    static void dispatchState(boolean connected) {
        for (DrawingResultListener listener : listeners) {
            listener.onStateChanged(connected);
        }
    }
}
