/*
 * Supplies composable content for a row scope. When the guard passes, it keeps an InvokeDelegate
 * around onClick and passes it, with NetworkComposables.collapseContent as inner content, to
 * f3.n9_2.a; otherwise it skips the group.
 */
package app.details

import androidx.compose.runtime.Composer

/**
 * Navigation icon content for a centre-aligned top app bar: an icon button that invokes [onClick].
 */
class CenteredTopAppBarFunction(
    @JvmField val onClick: Function0<Unit>,
) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: androidx.compose.foundation.layout.RowScope,
        p2: Composer,
        p3: Int,
    ) {
        val composer = p2
        // The second argument is false only when bit 4 of p3 is set and bit 0 is clear, since 0x11
        // is 17. For example, p3 = 16 gives false and p3 = 17 gives true.
        if (composer.q(p3 and 0x1, (p3 and 0x11) != 16)) {
            val onClick = onClick
            val invalid = composer.M(onClick)
            var value = composer.y()
            // A stored delegate is reused across passes unless one of these two checks asks for a
            // new one around the current onClick.
            if (invalid || value === Composer.Empty) {
                value = InvokeDelegate(onClick)
                composer.r(value)
            }

            f3.n9_2.a(
                value as Function0<Unit>,
                null,
                false,
                null,
                null,
                null,
                NetworkComposables.collapseContent,
                composer,
                1572864,
                62,
            )
        } else {
            composer.G()
        }
    }
}
