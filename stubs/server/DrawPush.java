package server;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Part of the replacement server that stands in for the app's backend (see ReplacementServer): the
 * draw push socket named by setting "hk_drawing_domain". Each connected client gets every frame
 * that app.drawdata.DrawDataParser reads, sent as a 2-byte big-endian length and then the frame:
 * byte 0 the game (its index in Draws.PUSH_NAMES: 1 = LIU_HE_CHAI ... 9 = FANTASY_5), bytes 1-4
 * the seq (the same counter as the sync reply's seq), byte 5 the state (5 = the draw opens, 0 = a
 * ball, 255 = finished), then one byte per ball slot in draw order (0 = not drawn yet), padded to
 * 14 bytes. Whatever a client sends (heartbeats) is read and dropped.
 */
final class DrawPush {

    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    DrawPush(ServerSocket server, ExecutorService pool) {
        pool.execute(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    clients.add(s);
                    pool.execute(() -> drain(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private void drain(Socket s) {
        try (InputStream in = s.getInputStream()) {
            while (in.read() >= 0) {
                // heartbeats need no answer
            }
        } catch (IOException ignored) {
            // closed
        }
        clients.remove(s);
    }

    void send(byte[] frame) {
        for (Socket s : clients) {
            try {
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                synchronized (s) {
                    out.writeShort(frame.length);
                    out.write(frame);
                    out.flush();
                }
            } catch (IOException e) {
                clients.remove(s);
            }
        }
    }
}
