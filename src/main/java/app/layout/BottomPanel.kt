/*
 * Composable that shows a PdpImagePager with the given data, theme padding and weight, forwarding
 * page-change and overlay-click callbacks while full-screen clicks do nothing.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose2.PdpImagePager
import app.pdp.state.ImagePagerData
import androidx.compose.foundation.layout.PaddingValues
import h2.i_2

@Composable
fun Show(
    modifier: Modifier,
    data: ImagePagerData,
    theme: PaddingValues,
    weight: Float,
    onPageChange: (Int) -> Unit,
    onOverlayClick: (Int) -> Unit,
) {
    // The modifier goes through i_2.a together with weight, and weight is also handed to the pager
    // directly.
    PdpImagePager(
        modifier = i_2.a(modifier, weight),
        weight = weight,
        data = data,
        theme = theme,
        onPageChange = onPageChange,
        onOverlayClick = onOverlayClick,
        onFullScreenClick = {}
    )
}
