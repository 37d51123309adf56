/*
 * Receives Firebase Cloud Messaging pushes. Data payloads are handed to a DrawingCommon scheduler
 * and refreshed registration tokens are saved to shared preferences, while notification payloads
 * are only logged.
 */
package hk.dorvira.hkm6.server;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import hk.dorvira.hkm6.util.SharedPreferencesUtil;

public class MainActivityInfoFirebaseMessagingService extends FirebaseMessagingService {

	private static final String TAG = "MyFirebaseMsgService";
	private DrawingCommon drawingCommon = new DrawingCommon("[PUSH]");
	/**
	 * These are topic names for the pro set. A parallel dev-prefixed set follows, and each set has
	 * base, android, cn and tw variants.
	 */
	public static String pro_topic_tintin = "topic_tintin";
	public static String pro_topic_tintin_android = "topic_tintin_android";

	public static String pro_topic_tintin_android_cn = "topic_tintin_android_cn";
	public static String pro_topic_tintin_android_tw = "topic_tintin_android_tw";


	public static String dev_topic_tintin = "dev_topic_tintin";
	public static String dev_topic_tintin_android = "dev_topic_tintin_android";

	public static String dev_topic_tintin_android_cn = "dev_topic_tintin_android_cn";
	public static String dev_topic_tintin_android_tw = "dev_topic_tintin_android_tw";

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {

		// Only a non-empty data map is forwarded, and it goes with the application context rather
		// than the service itself.
		if (remoteMessage.getData().size() > 0) {
			drawingCommon.scheduleJobTW(getApplicationContext(), remoteMessage.getData());
		}

		if (remoteMessage.getNotification() != null) {
			Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
		}
	}


	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		// The new token replaces any value already stored under tokenId.
		SharedPreferencesUtil.getInstance().putString("tokenId", token);
	}

	private void handleNow() {
		Log.d(TAG, "Short lived task is done.");
	}
}
