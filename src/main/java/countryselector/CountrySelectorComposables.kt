/*
 * Holds the composable lambdas shared by the country selector screen: item, close icon, divider,
 * title, back icon and footer content. Each is wrapped once by composableLambdaInstance with a
 * fixed key and tracking turned off, so callers reuse one instance instead of building a new one
 * on each recomposition.
 */
package countryselector

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import dividers.DividerContent
import footers.FooterContent

object CountrySelectorComposables {
    @JvmField
    val itemLambda: ComposableLambda = composableLambdaInstance(-913660234, false, ItemContent(0))

    @JvmField
    val closeLambda: ComposableLambda = composableLambdaInstance(1763910994, false, CloseIconContent(0))

    @JvmField
    val dividerLambda: ComposableLambda = composableLambdaInstance(2056102129, false, DividerContent(1))

    /**
     * Draws the centred screen title through slot 0 of CountrySelectorLambda.
     */
    @JvmField
    val titleLambda: ComposableLambda = composableLambdaInstance(304146706, false, CountrySelectorLambda(0))

    @JvmField
    val iconLambda: ComposableLambda = composableLambdaInstance(-1584779457, false, BackIconContent())

    @JvmField
    val footerLambda: ComposableLambda = composableLambdaInstance(1837011457, false, FooterContent(1, 0.toByte()))
}
