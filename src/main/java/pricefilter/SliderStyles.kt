/*
 * Holds the composable pieces a range slider is drawn with. Both thumb slots show ThumbIcon. The
 * 6dp track takes its active and inactive colours from the current palette and leaves no gap at
 * the thumbs. TrackOverlay is passed as the tick painter and drawStopIndicator is empty, so the
 * track shows only its two colours.
 */
package pricefilter

import app.theme.ThemeUtils
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
object SliderStyles {

    /**
     * Ignores the slider state, so a thumb looks the same at any position.
     */
    val emptyContent: @Composable (RangeSliderState) -> Unit = { _ ->
        ThumbIcon()
    }

    /**
     * Identical to emptyContent, so either thumb slot can use either lambda.
     */
    val placeholderContent: @Composable (RangeSliderState) -> Unit = { _ ->
        ThumbIcon()
    }

    /** Slider track in the palette's colours, with no gap between thumbs and track. */
    val sliderRowContent: @Composable (RangeSliderState) -> Unit = { rangeSliderState ->
        val colors = ThemeUtils.LocalPalette.current
        SliderDefaults.Track(
            rangeSliderState = rangeSliderState,
            modifier = Modifier.height(6.dp),
            enabled = true,
            colors = SliderDefaults.colors(
                activeTrackColor = colors.accentColor(),
                inactiveTrackColor = colors.trackColor()
            ),
            drawStopIndicator = {},
            drawTick = TrackOverlay,
            thumbTrackGapSize = 0.dp
        )
    }

    /** Draws nothing for a tick. */
    object TrackOverlay : (DrawScope, Offset, Color) -> Unit {
        override fun invoke(drawScope: DrawScope, offset: Offset, color: Color) {
        }
    }
}
