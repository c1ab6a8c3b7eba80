/*
 * Both branches cast the argument without checking, so passing the wrong type for the kind throws
 * ClassCastException. EngineConfig holds a kind-0 instance.
 */
package net.obverel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import o5.j0_2
import okhttp3.OkHttpClient

// Kind 0 configures an OkHttp client builder; any other kind restores a saved snapshot state.
class StateSaverFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = p1 as OkHttpClient.Builder
                // Plain and HTTPS redirects are returned as responses instead of being followed,
                // and failed connections are retried.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                builder.retryOnConnectionFailure(true)
                Unit
            }
            else -> {
                val state = p1 as MutableState<*>
                val isSnapshotState = state is SnapshotMutableState<*>
                // Only snapshot-backed states are accepted, because the restored state reuses
                // their mutation policy.
                if (!(isSnapshotState)) throw IllegalArgumentException("Failed requirement.")
                val snapshotState = state as SnapshotMutableState<*>
                // A null value stays null without calling the converter. Any other value is passed
                // through j0_2.d.b, and the result is wrapped in a new state with the same policy.
                val restored = (if (snapshotState.value != null) {
                    val value = snapshotState.value
                    j0_2.d.b.invoke(value!!)
                } else {
                    null
                } as Any?)
                @Suppress("UNCHECKED_CAST")
                val policy = snapshotState.policy as SnapshotMutationPolicy<Any?>
                mutableStateOf(restored, policy)
            }
        }
    }
}
