package peltedor.view

import app.util.ScreenMetrics
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.config.STRConfig
import kotlin.math.round
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import peltedor.data.PeltedorStyle

/**
 * Sizes a group view from the host view size and the group style, and reports the result through
 * onChanged.
 */
internal class GroupViewSizer {

    private val sizeDelegate = SizeDelegate()
    /**
     * Delegated so that any assignment with a zero width or height sets fixedWidth or fixedHeight;
     * nothing here clears them again.
     */
    private var peltedorViewSize by sizeDelegate

    var groupData: PeltedorStyle? = null

    /**
     * Determines whether the group view should expand it's width or not on group style change.
     */
    var fixedWidth = false

    /**
     * Determines whether the group view should expand it's height or not on group style change.
     */
    var fixedHeight = false

    /**
     * Whether the last scaled size was accepted by [onChanged]
     */
    var needsRefresh = false

    var onChanged: ((ScaledSize?, Boolean) -> Boolean)? = null

    private var cachedSize: Size? = Size.UNSET

    fun update(config: STRConfig, group: PeltedorStyle?, viewSize: Size, groupViewScaleChanged: Boolean) {
        // Same size counts as unchanged only if the last result was accepted; after a rejection
        // the same size is applied again.
        val didViewSizeChange = if (peltedorViewSize == viewSize && needsRefresh) {
            // Size is unchanged and was already applied
            false
        } else {
            peltedorViewSize = viewSize
            true
        }

        val prevGroup = groupData
        groupData = group

        // Unchanged style and unchanged size need no work.
        if (prevGroup == groupData && didViewSizeChange.not()) {
            // Skip updating group view size if group style and
            // group view size hasn't changed from before.
            return
        }
        val prevSize = cachedSize

        val groupWidth = group?.width
        val groupHeight = group?.height

        val baseGroupWidth = group?.baseWidth
        val baseGroupHeight = group?.baseHeight

        var scaleFactor: Float? = null

        if (groupWidth != null && groupHeight != null) {
            // A fixed axis takes its size from the screen, scaled by the style's size over its
            // base size. For example, width 80 over base width 160 on a 1080 px screen gives 540.
            if (baseGroupWidth != null && baseGroupHeight != null) {
                val widthScaleFactor = groupWidth / baseGroupWidth
                val heightScaleFactor = groupHeight / baseGroupHeight

                val screenSize = ScreenMetrics.getScreenRect()
                peltedorViewSize = Size(
                    width = round(if (this.fixedWidth) screenSize.width() * widthScaleFactor else this.peltedorViewSize.width),
                    height = round(if (this.fixedHeight) screenSize.height() * heightScaleFactor else this.peltedorViewSize.height)
                )
            }

            // Update group view scale factor along the list orientation
            scaleFactor = if (config.orientation == StoryGroupListOrientation.Vertical) {
                // A vertical list scales by width and a horizontal list by height. For example, a
                // height of 120 over a group height of 80 gives 1.5.
                this.peltedorViewSize.width / groupWidth
            } else {
                this.peltedorViewSize.height / groupHeight
            }
        }

        // Without a width and height in the style there is no scale, so onChanged receives null.
        if (scaleFactor == null) {
            // Unset cached size
            cachedSize = null
        } else {
            cachedSize = this.peltedorViewSize
        }

        // The size compared here is the one after the fixed-axis rebuild, so a raw size change can
        // still leave it equal.
        if ((prevSize != cachedSize || prevGroup != groupData).not()) {
            // Skip the layout update
            // when group size or group style hasn't changed from before.
            return
        }

        var scaledSize: ScaledSize? = null
        if (scaleFactor != null)
            scaledSize = ScaledSize(this.peltedorViewSize, scaleFactor)

        // With no onChanged set, the result counts as rejected.
        val changed = onChanged?.invoke(scaledSize, groupViewScaleChanged) ?: false
        if (changed) {
            this.needsRefresh = true
        } else {
            // Reset fields to initial state
            this.needsRefresh = false
            // UNSET makes the next call differ from prevSize, so onChanged is asked again.
            cachedSize = Size.UNSET
        }
    }

    private inner class SizeDelegate : ObservableProperty<Size>(initialValue = Size.UNSET) {
        override fun afterChange(property: KProperty<*>, oldValue: Size, newValue: Size) {
            if (peltedorViewSize.width == 0.0f) {
                fixedWidth = true
            }

            if (peltedorViewSize.height == 0.0f) {
                fixedHeight = true
            }
        }
    }
}
