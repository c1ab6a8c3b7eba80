/*
 * Packs four one-argument callbacks into one class and picks the behaviour by kind, casting target
 * to match.
 */
package app.pdp.sofa

import android.os.Bundle
import kotlin.jvm.internal.Ref
import navigation3.HeroNavItem
import totalplatform.core.webcommon.WebViewModel
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class SofaCallbacks(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * kind 0 passes a string to onOptionChange and 1 passes one to handleWebAnalyticsEvent. kind 2
     * tests a Bundle, and any other kind forwards a HeroNavItem. A mismatched target or argument
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        if (kind != 0) if (kind != 1) if (kind != 2) {
            (this.target as (HeroNavItem) -> Unit).invoke(arg as HeroNavItem)
            Unit
        } else {
            val objectRef: Ref.ObjectRef<Bundle?> = this.target as Ref.ObjectRef<Bundle?>
            val key: String = arg as String
            val bundle = objectRef.element
            // Returns true when no bundle is held yet or the bundle lacks the key.
            bundle == null || !bundle.containsKey(key)
        } else {
            val webViewModel: WebViewModel = this.target as WebViewModel
            webViewModel.handleWebAnalyticsEvent(
                arg as String
            )
            Unit
        } else {
            val pdpSofaViewModel: PdpSofaViewModel = this.target as PdpSofaViewModel
            pdpSofaViewModel.onOptionChange(arg as String)
            Unit
        }
}
