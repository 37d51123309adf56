package compat;

import android.app.NotificationChannel;

/**
 * Makes the notification channels the app registers (API 26+).
 */
public class NotificationChannelFactory {

    public static NotificationChannel create(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
