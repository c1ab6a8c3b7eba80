package app.chip

class AnimatedSectionContent(
    val onDismiss: () -> Unit,
    val visible: Boolean,
    val color: Long,
    val modifier: s3.i_2
) : (y1.m0_2, k3.o_2, Int) -> Unit {
    override fun invoke(scope: y1.m0_2, composer: k3.o_2, changed: Int) {
        // contentPanel always receives 0 as its changed flags, whatever the caller passed.
        contentPanel(onDismiss, visible, color, modifier, composer, 0)
    }
}
