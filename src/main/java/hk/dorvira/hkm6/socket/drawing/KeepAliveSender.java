package hk.dorvira.hkm6.socket.drawing;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.drawdata.DrawDataParser;
import drawdata.DrawData;
import drawdata.DrawEvent;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.server.HeartBreakService;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 開獎推送 長連接: keeps a socket open to the draw push host ("host:port", the install reply's
 * setting hk_drawing_domain) and hands every frame it receives, read by DrawDataParser, to the
 * listeners in DrawingListenerHub on the main thread. Frames come as a 2-byte big-endian length
 * and then the frame; the heartbeat sent back is an empty frame. A lost or failed connection is
 * tried again after 2, 4, 8... seconds, up to MAX_RETRY times (RetryCounter).
 */
public class KeepAliveSender {

    static final int MAX_RETRY = 6;

    private static Thread worker;
    private static volatile Socket socket;
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();

    /**
     * Connects after delaySeconds, unless a connection is already open or under way; host "" means
     * the saved hk_drawing_domain. Starts HeartBreakService, which sends the heartbeat.
     */
    public static synchronized void startKeepAlive(Context context, String host, int delaySeconds) {
        Context app = context.getApplicationContext();
        try {
            app.startService(new Intent(app, HeartBreakService.class));
        } catch (IllegalStateException e) {
            // an app in the background may not start services; the next start in front does
            KLog.e("HeartBreakService", e);
        }
        if (worker != null && worker.isAlive()) {
            return;
        }
        worker = new Thread(() -> connectLoop(host, delaySeconds), "draw-push");
        worker.setDaemon(true);
        worker.start();
    }

    public static synchronized void stopKeepAlive(Context context) {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        close(socket);
    }

    /**
     * Sends one heartbeat, or starts connecting again when no connection is open.
     */
    public static void sendHeartbeat(Context context) {
        Socket s = socket;
        if (s == null) {
            startKeepAlive(context, "", 1);
            return;
        }
        sender.execute(() -> {
            try {
                OutputStream out = s.getOutputStream();
                out.write(new byte[]{0, 0});
                out.flush();
            } catch (IOException e) {
                KLog.e("draw push heartbeat", e);
                close(s);
            }
        });
    }

    private static void connectLoop(String host, int delaySeconds) {
        int delay = delaySeconds;
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(delay * 1000L);
            } catch (InterruptedException e) {
                return;
            }
            String address = host.isEmpty() ? SharedPreferencesUtil.getInstance().getString("hk_drawing_domain", "") : host;
            read(address);
            if (Thread.currentThread().isInterrupted() || ++RetryCounter.count >= MAX_RETRY) {
                return;
            }
            delay = 1 << RetryCounter.count;
        }
    }

    /**
     * Reads frames until the connection ends.
     */
    private static void read(String address) {
        int colon = address.lastIndexOf(':');
        if (colon < 0) {
            return;
        }
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 10000);
            synchronized (KeepAliveSender.class) {
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                socket = s;
            }
            RetryCounter.count = 0;
            post(() -> DrawingListenerHub.dispatchState(true));
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] frame = new byte[in.readUnsignedShort()];
                in.readFully(frame);
                DrawData data = DrawDataParser.parseDrawData(ByteBuffer.wrap(frame));
                if (data != null) {
                    post(() -> DrawingListenerHub.dispatchResult(new DrawEvent(data)));
                }
            }
        } catch (IOException | NumberFormatException e) {
            KLog.d("draw push " + address + ": " + e);
        }
        if (socket != null) {
            socket = null;
            post(() -> DrawingListenerHub.dispatchState(false));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void close(Socket s) {
        try {
            if (s != null) {
                s.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }
}
