package hk.dorvira.hkm6.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.socket.drawing.KeepAliveSender;

/**
 * Registered by MainActivity for network, unlock and power changes and the push connection's
 * actions: each of them brings the draw push socket back up if it is down (KeepAliveSender does
 * nothing while it is connected or connecting).
 */
public class CIMPushManagerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.d("CIMPushManagerReceiver " + intent.getAction());
        KeepAliveSender.startKeepAlive(context, "", 1);
    }
}
