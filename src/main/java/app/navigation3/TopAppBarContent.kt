package app.navigation3

class TopAppBarContent(
    val showAction: Boolean,
    val onBackClick: () -> Unit,
    val onSearchClick: () -> Unit,
    val onCartClick: () -> Unit,
    val onTabSelected: (Int) -> Unit,
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit,
    val onThirdAction: () -> Unit,
    val onFourthAction: () -> Unit,
) : Function3<h2.k3_2, k3.o_2, Int, Unit> {
    override fun invoke(
        scope: h2.k3_2,
        composer: k3.o_2,
        changed: Int,
    ) {
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            // BottomActionBar appears only when showAction is true. AppBarSettingsIcon is called
            // on both paths.
            if (showAction) {
                composer.N(499318892)
                BottomActionBar(onBackClick, onSearchClick, onCartClick, composer, 0, 0)
                composer.H()
            } else {
                composer.N(499440939)
                composer.H()
            }
            AppBarSettingsIcon(
                onTabSelected,
                onFirstAction,
                onSecondAction,
                onThirdAction,
                onFourthAction,
                composer,
                0,
            )
        } else {
            composer.G()
        }
    }
}
