/*
 * Draws badge content in a composable slot from the stored count and label, or skips this group
 * when the changed flags let the composer do so.
 */
package app.navigation3

class BadgedBoxContent2(
    val badgeCount: Int,
    val badgeLabel: String,
) : Function3<h2.t_2, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        scope: h2.t_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The stored count and label go to badgeContent together with a constant 0 and a plain
            // Modifier.
            badgeContent(badgeCount, 0, badgeLabel, composer, androidx.compose.ui.Modifier.Companion)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
