// Stand-in for Firebase (analytics and crash reporting): the versions whose API the app calls are
// not served here, and the app starts no Firebase project. Only the members that the app calls; it
// records the settings and sends nothing.
package com.google.firebase

/** Entry point of the Firebase extensions (Firebase.analytics). */
object Firebase
