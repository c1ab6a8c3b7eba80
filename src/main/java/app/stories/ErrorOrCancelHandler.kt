package app.stories

import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper

class ErrorOrCancelHandler(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(stat: Any?) {
        // Only mode 0 reports errors; any other value treats target as a CancellationSignal.
        when (mode) {
            // target is the view, stat the error message
            0 -> {
                // stat must be a non-null String or the cast throws before anything is posted.
                Handler(Looper.getMainLooper())
                    .post(
                        ErrorCallbackRunnable(
                            view = target as PeltedorManager,
                            errorMessage = stat as String,
                        )
                    )
            }

            // target is a cancellation signal, stat an optional failure
            else -> {
                (stat as Throwable?)?.let {
                    (target as CancellationSignal).cancel()
                }
            }
        }
    }
}
