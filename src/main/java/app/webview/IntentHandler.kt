package app.webview

import android.content.Intent

// Accepts an intent and does nothing with it.
internal val IntentHandler: (Intent) -> Unit = { }
