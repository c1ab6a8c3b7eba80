// Stand-in for the stories SDK's (Peltedor) countdown notification receiver, which app/notify/CountdownAlarm
// names in its alarm intent. The SDK's notification code is not in the tree and no registry serves it:
// this receiver takes the broadcast and shows nothing.
package com.fentavio.peltedor.util.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PeltedorNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}
