/*
 * Carries two untyped payloads and reads them by cast according to kind, so a single Runnable type
 * can serve both deferred paths.
 */
package app.ui.click

import android.view.View
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Runnable posted back to the UI thread. Kind 0 shows a cart result on the bottom sheet;
 * any other kind resumes a continuation on its dispatcher.
 */
class DeferredCartRunnable(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Runnable {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 requires first to be a ProductBottomSheet and second an
                // STRCartEventResult; any other types throw ClassCastException here.
                val owner = first as ProductBottomSheet
                val result = second as STRCartEventResult
                // Re-enables selection, which ProductSelectAction turned off before the cart call,
                // scrolls the sheet back to the top, resets the owner to Default and shows the
                // result message.
                owner.selectionView.setSelectionState(true)
                owner.scrollView.fullScroll(View.FOCUS_UP)
                owner.welviZa.state = ErrorReporter.Default
                owner.messageView.text = result.message
                // The sheet view is shown after layout only when it is not already visible.
                if (owner.sheetView.visibility != View.VISIBLE) {
                    owner.runAfterLayout(action = ShowViewAction(owner))
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = first as CancellableContinuation<Unit>
                // Resumes the continuation with Unit on the current thread, without dispatching
                // again through the given dispatcher; this API needs the experimental opt-in
                // above.
                with(continuation) {
                    (second as CoroutineDispatcher).resumeUndispatched(Unit)
                }
            }
        }
    }
}
