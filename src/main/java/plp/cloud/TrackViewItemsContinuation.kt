package plp.cloud

/**
 * Holds only the view model; no call arguments are kept.
 */
internal class TrackViewItemsContinuation(
	private val viewModel: PlpViewModel
) {

	// Resumes the suspended trackViewItems call; its arguments are not read again on resumption.
	suspend fun invokeSuspend(): Unit =
		viewModel.trackViewItems(null, null)
}
