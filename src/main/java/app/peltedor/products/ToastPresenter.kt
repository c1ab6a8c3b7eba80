/*
 * Shows a custom toast with a message and an optional icon near the top of the screen, stretched
 * to full width and offset 16dp down. The current toast lives on the owning VerticalFeedLayer, so
 * every call cancels the previous one before showing its own.
 */
package app.peltedor.products

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.util.ScreenMetrics
import uk.co.welnevio.android.R

class ToastPresenter(private val context: Context, private val owner: VerticalFeedLayer)
    : (String?, Int?) -> Unit {
    override fun invoke(message: String?, iconRes: Int?) {
        // Cancelling first stops rapid calls from queuing toasts one after another.
        owner.toast?.cancel()

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.notification_toast_view, null)

        val textView: TextView = view.findViewById(R.id.toast_text)
        textView.text = message

        val imageView: ImageView = view.findViewById(R.id.toast_image)
        // With a null iconRes, the image keeps whatever the layout defines.
        iconRes?.let { imageView.setImageResource(it) }

        owner.toast = Toast(context)
        owner.toast?.duration = Toast.LENGTH_SHORT
        owner.toast?.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, ScreenMetrics.dpToPx(16).toInt())
        owner.toast?.view = view
        owner.toast?.show()
    }
}
