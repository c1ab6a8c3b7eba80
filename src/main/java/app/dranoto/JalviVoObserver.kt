package app.dranoto

import app.size.SizeItem

/**
 * Split sizing on the product page: whether it is on, how many size chips show before "more",
 * and a chip chosen for one of the size's parts (key).
 */
interface JalviVoObserver {
    fun getSplitSizingChipLimit(): Int

    fun isSplitSizingEnabled(): Boolean

    fun onSplitSizeSelectionChanged(key: String, size: SizeItem)
}
