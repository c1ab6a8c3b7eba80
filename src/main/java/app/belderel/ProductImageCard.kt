/*
 * Shows one image in a rounded card. The card's height is a fixed share of the screen width, and
 * its width follows the image's aspect ratio. setupView first starts a bitmap request. When that
 * request reports through ImageReadyCallback, the card's children are rebuilt at the derived size,
 * and only then is the image loaded into imageView. requestTarget keeps the first request so that
 * clear can drop it together with the imageView load before removing every view.
 */
package app.belderel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.ScreenMetrics
import com.fentavio.peltedor.util.ui.STRCardView
import com.bumptech.glide.Glide
import com.launchdarkly.sdk.android.u_2
import hj.l_2
import yj.g_2

internal class ProductImageCard(context: Context) : FrameLayout(context) {
    private val cardView: STRCardView by lazy {
        STRCardView(context, null).also {
            it.cardElevation = 0f
        }
    }

    private val imageBorder by lazy { View(context) }
    private val imageView by lazy { ImageView(context).also {
        it.scaleType = ImageView.ScaleType.FIT_XY
    } }

    private var requestTarget: g_2<Bitmap>? = null

    fun setupView(
        resource: String,
    ) {
        // On a screen 1080 pixels wide, this gives 1080 × 0.435 = 469.8, which is truncated to a
        // height of 469.
        val height = (ScreenMetrics.getScreenRect().width() * 0.435).toInt()
        // This is truncated to whole pixels, so 469 × 0.065 = 30.485 becomes a radius of 30.
        val cornerRadius = (height * 0.065f).toInt().toFloat()

        cardView.also {
            it.radius = cornerRadius * 1.1f
        }

        imageBorder.background = u_2.c(
            this,
            0,
            cornerRadius,
            Color.parseColor("#EEEEEE"),
            (height * 0.01f).toInt(),
            1
        )

        addView(cardView, LayoutParams(LayoutParams.WRAP_CONTENT, height).apply {
            gravity = Gravity.CENTER
        })

        // Sizes the image to the loaded bitmap's aspect ratio, or square when it is unknown
        val imageReadyCallback = ImageReadyCallback { ratio ->
            cardView.removeAllViews()

            // With a height of 469 and a ratio of 1.5, the width is 312. A null ratio makes the
            // image square.
            val width = if (ratio != null) (height / ratio).toInt() else height

            cardView.addView(imageView, LayoutParams(width, height))

            cardView.addView(imageBorder, LayoutParams(width, height))

            loadImage(resource)
        }

        val futureTarget = Glide.with(context.applicationContext)
            .asBitmap()
            .load(resource)
            .A(imageReadyCallback)
            .B()

        requestTarget = futureTarget
    }

    fun clear() {
        Glide.with(context.applicationContext).clear(imageView)

        // Clearing this request stops a late result from rebuilding the card after it has been
        // emptied.
        Glide.with(context.applicationContext).clear(requestTarget)

        cardView.removeAllViews()

        removeAllViews()
    }

    private fun loadImage(imageUrl: String) {
        Glide.with(context.applicationContext)
            .load(imageUrl)
            .d(l_2.a)
            .into(imageView)
    }
}
