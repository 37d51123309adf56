package hk.dorvira.hkm6.socket.drawing;

import drawdata.DrawEvent;
import hk.braderix.utils.KLog;

/**
 * 開獎推送 監聽: receives each frame of the draw push socket and the socket's connection state,
 * on the main thread. Registered in DrawingListenerHub.
 */
public class DrawingResultListener {

    public void onResult(DrawEvent event) {
        KLog.d("draw push result " + event.getData());
    }

    public void onStateChanged(boolean connected) {
        KLog.d("draw push connected " + connected);
    }
}
