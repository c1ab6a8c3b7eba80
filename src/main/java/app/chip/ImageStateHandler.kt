/*
 * Reacts to image load states: success records the image size in the zoom state and sets the
 * aspect ratio, and failure first switches to a fallback image and reports the error.
 */
package app.chip

import app.pinchzoom.ZoomState
import app.ui.settings.e_2
import k3.v1_2
import androidx.compose.runtime.MutableState

/**
 * 处理图片加载状态的回调。
 */
class ImageStateHandler(
    val sizeState: ZoomState,
    val fallbackRatio: Float,
    val onLoaded: () -> Unit,
    val ratioState: MutableState<e_2.b_2>,
    val ratio: v1_2,
    val urlState: MutableState<String>
) : (e_2.b_2) -> Unit {
    override fun invoke(state: e_2.b_2) {
        // Each state is stored before branching.
        ratioState.value = state
        if (state is e_2.b_2.d_2) {
            val size = state.a.f()
            // 未指定的尺寸记为 0
            sizeState.contentSize = if (size == 9205357640488583168L) 0L else size
            sizeState.updateBounds()
            val intrinsicSize = state.a.f()
            // Width comes from the upper 32 bits and height from the lower, both as float bits;
            // 1200 by 1600 gives 0.75, and a zero or NaN side uses fallbackRatio.
            val width = Float.fromBits((intrinsicSize shr 32).toInt())
            val height = Float.fromBits((intrinsicSize and 0xFFFFFFFFL).toInt())
            ratio.m(
                if (width == 0f || height == 0f || width.isNaN() || height.isNaN()) fallbackRatio
                else width / height
            )
            onLoaded()
        } else if (state is e_2.b_2.b_3) {
            // A failure while the fallback is already set calls onLoaded instead of setting it
            // again.
            if (urlState.value != "https://sale.shop.example/assets/platform/img/placeholder-34ratio.png") {
                urlState.value = "https://sale.shop.example/assets/platform/img/placeholder-34ratio.png"
            } else {
                onLoaded()
            }
            reportImageError("image_pager", state)
        }
    }
}
