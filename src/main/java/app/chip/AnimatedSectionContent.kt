/*
 * Function object that ignores its scope and passes the four captured values to contentPanel, with
 * changed set to zero.
 */
package app.chip

class AnimatedSectionContent(
    val onDismiss: () -> Unit,
    val visible: Boolean,
    val color: Long,
    val modifier: androidx.compose.runtime.internal.ComposableLambdaImpl
) : (y1.m0_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: y1.m0_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        contentPanel(onDismiss, visible, color, modifier, composer, 0)
    }
}
