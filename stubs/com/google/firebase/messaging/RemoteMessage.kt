// Stand-in for Firebase Cloud Messaging's message (a push service): a message's data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
