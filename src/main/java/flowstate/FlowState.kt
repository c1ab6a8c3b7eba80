package flowstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as Compose state, updated while the caller stays composed. */
@Composable
fun <T> collectStateFromFlow(flow: StateFlow<T>): State<T> = flow.collectAsState()
