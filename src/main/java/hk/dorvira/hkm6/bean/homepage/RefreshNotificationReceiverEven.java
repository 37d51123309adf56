package hk.dorvira.hkm6.bean.homepage;

/**
 * Tells the screens that a new notification was stored.
 */
public class RefreshNotificationReceiverEven {
}
