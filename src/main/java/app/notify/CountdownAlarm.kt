/*
 * Cancels a campaign's scheduled countdown notification. buildCountdownIntent only looks up an
 * existing broadcast PendingIntent for the notification receiver. cancelCountdown then cancels the
 * alarm and that PendingIntent, and stores the alarm service in alarmManager.
 */
package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.fentavio.peltedor.util.notification.PeltedorNotificationReceiver

class CountdownAlarm(
    val context: Context
) {

    var alarmManager: AlarmManager? = null

    fun cancelCountdown(
        campaignID :String,

    ) {

        buildCountdownIntent(
            requestCode = campaignID,
        )?.let { countdownPendingIntent ->
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            if (alarmManager != null) {
                this.alarmManager = alarmManager
                alarmManager.cancel(countdownPendingIntent)
                countdownPendingIntent.cancel()
            }
        }
    }

    // Returns null when no matching countdown intent has been registered
    fun buildCountdownIntent(requestCode: String): PendingIntent? {
        val incrementCounterIntent = Intent(context, PeltedorNotificationReceiver::class.java).apply {
            setPackage(context.packageName)
            action = "com.fentavio.peltedor.ACTION_COUNTDOWN_NOTIFICATION"
        }

        // The campaign ID must parse as an Int to serve as the request code. FLAG_NO_CREATE
        // returns null, rather than creating an intent, when none matches.
        return PendingIntent.getBroadcast(
            context,
            requestCode.toInt(),
            incrementCounterIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )
    }
}
