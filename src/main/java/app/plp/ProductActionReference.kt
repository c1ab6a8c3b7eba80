/*
 * Function reference that forwards a chosen SortOption to PlpViewModel.onFilterChanged on its
 * bound receiver; a receiver of another type throws ClassCastException.
 */
package app.plp

import app.plp2.PlpViewModel
import app.sort.SortOption
import kotlin.jvm.internal.FunctionReferenceImpl

class ProductActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), (SortOption) -> Unit {
    override fun invoke(p0: SortOption) {
        (this.receiver as PlpViewModel).onFilterChanged(p0)
    }
}
