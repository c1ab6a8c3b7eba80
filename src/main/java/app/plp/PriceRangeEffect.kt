/*
 * On disposal, stores the pair of sizes.g() and sizes.h() into viewModel.sofaFlags.
 */
package app.plp

import androidx.compose.runtime.DisposableEffectResult
import app.plp2.PlpViewModel

class PriceRangeEffect(
    val viewModel: PlpViewModel,
    val sizes: k2.a1_2,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.sofaFlags.value = Pair(sizes.g(), sizes.h())
    }
}
