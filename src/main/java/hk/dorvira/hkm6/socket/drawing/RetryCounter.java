package hk.dorvira.hkm6.socket.drawing;

/**
 * 重連次數: failed connections of the draw push socket since it last connected or was reset
 * (DrawingPushController.resetAndStart). KeepAliveSender waits longer after each one and gives
 * up at KeepAliveSender.MAX_RETRY until something starts it again.
 */
public class RetryCounter {
    public static int count = 0;
}
