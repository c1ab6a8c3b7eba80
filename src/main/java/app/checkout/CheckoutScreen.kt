/*
 * A stream source that never yields data: it always reports ready, raises no error, skips nothing,
 * and every read sets the buffer flags to 4 and returns -4. Its companion composable shows the
 * checkout route in a shared web screen with a localised title.
 */
package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.view.ComponentLifecycle
import app.webview3.AppRoute
import buffers.InputBuffer
import formats.FormatHolder
import totalplatform.core.webcommon.WebCommon
import uk.co.welnevio.android.R

open class CheckoutScreen : StreamSource, ComponentLifecycle {

    override fun isReady(): Boolean = true

    override fun maybeThrowError() = Unit

    /**
     * The holder and read flags are ignored, and the buffer's flags are overwritten rather than
     * combined.
     */
    override fun readData(formatHolder: FormatHolder, buffer: InputBuffer, readFlags: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun skipData(position: Long): Int = 0

    override fun onDisabled() = Unit

    override fun release() = Unit

    companion object {
        @Composable
        fun showCheckoutScreen(url: String, onDismiss: () -> Unit) {
            WebCommon.Screen(AppRoute.CHECKOUT, stringResource(R.string.checkout_title), onDismiss, true, url)
        }
    }
}
