/*
 * Holds composable content rendering the owner's label text through FeaturesLabelComposable.
 */
package app.slider

import androidx.compose.runtime.Composable

class SliderContentLambda(private val owner: SliderOwner) {

    val content: @Composable () -> Unit = {
        FeaturesLabelComposable(owner.label().text())
    }
}
