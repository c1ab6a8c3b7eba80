package app.navigation3

import navigation3.NavigationManager
import navigation3.Screen
import app.chip.u3_2
import sheet.SheetScreenBody

class SheetScreenContent(
    val modifier: y3.i_2,
    val navigationManager: NavigationManager,
    val paddingValues: h2.a3_2,
) : Function3<Screen.Sheet, k3.o_2, Int, Unit> {
    /**
     * The screen argument and changed are unused. The sheet body is built only from
     * navigationManager and paddingValues.
     */
    override fun invoke(
        screen: Screen.Sheet,
        composer: k3.o_2,
        changed: Int,
    ) {
        val fillMaxSize = h2.n3_2.c
        u3_2.a(
            modifier.q(fillMaxSize),
            null,
            0L,
            0L,
            null,
            s3.j_2.b(818906371, SheetScreenBody(2, navigationManager, paddingValues), composer),
            composer,
            12582912,
            126,
        )
    }
}
