/*
 * Keeps a heartbeat going while the service lives: a Handler runs a Runnable every minute that
 * calls KeepAliveSender.sendHeartbeat and then reposts itself.
 */
package hk.dorvira.hkm6.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import hk.dorvira.hkm6.socket.drawing.KeepAliveSender;

public class HeartBreakService extends Service {
    Context context;
    boolean isLoop = true;
    Handler handler;
    /**
     * There are 60,000 ms between heartbeats, and the first heartbeat also waits this long.
     */
    private int DELYED = 1000 * 60 * 1;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onDestroy() {
        isLoop = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        // The handler is created only once, so repeated start commands don't queue extra loops.
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(runnable, DELYED);
        }
        // With START_NOT_STICKY, the system does not recreate the service after killing its
        // process.
        return START_NOT_STICKY;
    }

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                // Once onDestroy clears isLoop, the next run neither sends nor reposts, which ends
                // the loop. An exception from sendHeartbeat also skips the repost.
                if (isLoop) {
                    KeepAliveSender.sendHeartbeat(context);
                    handler.postDelayed(this, DELYED);
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };

}
