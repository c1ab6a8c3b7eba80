/*
 * Wraps one SystemForegroundService.cancelNotification call for a fixed notification id so it can
 * be posted as a Runnable and run later, for example on another thread.
 */
package app.work;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService detector;
    public final int notificationId;

    public CancelNotificationRunnable(SystemForegroundService service, int i) {
        this.detector = service;
        this.notificationId = i;
    }

    @Override
    public final void run() {
        detector.cancelNotification(notificationId);
    }
}
