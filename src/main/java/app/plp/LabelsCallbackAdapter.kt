/*
 * Adapts a one-argument size-list callback to a three-argument callback by adding the labels'
 * brand title and title.
 */
package app.plp

import app.plp2.ListingEntry
import app.size.SizeItem

internal class LabelsCallbackAdapter(
    private val onLabelsChanged: (String, String?, List<SizeItem>) -> Unit,
    private val labels: ListingEntry.Labels
) : (List<SizeItem>) -> Unit {
    override fun invoke(items: List<SizeItem>) {
        onLabelsChanged(labels.brandTitle, labels.title, items)
    }
}
