package app.chat

import android.app.Activity
import android.net.Uri
import i0.n0_2
import i0.r1_2
import j.a_2
import j.b_2

class FileChooserCallback(
    val owner: Any,
) : b_2<a_2>,
    n0_2.a_2 {

    // Hands the picked file URIs, or null when nothing was picked, to the pending file chooser callback.
    override fun a(result: a_2) {
        val owner = owner as FileChooserHandler
        val uris: Array<Uri>? = if (result.a == Activity.RESULT_OK) {
            val data = result.b
            val clip = data?.clipData
            when {
                // Multi-select results arrive in clipData, so it takes precedence over the single
                // data URI.
                clip != null -> Array(clip.itemCount) { clip.getItemAt(it).uri }
                data != null -> data.data?.let { arrayOf(it) }
                else -> null
            }
        } else null
        owner.filePathCallback?.onReceiveValue(uris)
        // Cleared after delivery so each pending callback receives at most one result.
        owner.filePathCallback = null
    }

    override fun b(result: r1_2) {
        (owner as n0_2.a_2).b(result)
    }
}
