package app.contingency

/**
 * Sets the view model's sheet flag to false.
 */
fun ContingencyDismissReference(viewModel: app.contingency.ContingencyViewModel) {
    // Writes false unconditionally, so repeated calls change nothing further.
    viewModel.showSheet.value = false
}
