package app.firebase

import android.os.Bundle

/** Builds the parameter bundle of a Firebase event. */
class BundleBuilder {
    val bundle = Bundle()

    fun put(key: String, value: String) = bundle.putString(key, value)

    fun putString(key: String, value: String) = put(key, value)
}
