/*
 * Builds Compose state helpers on the k3 state types. A Flow is turned into a MutableState made by
 * structuralMutableState, which a LaunchedEffect updates with each emitted value. The file also
 * creates derived states, a binary search over an h0_2 directory, and a snapshot flow wrapper.
 */
package app.util2

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import f20.h0_2
import java.util.Locale
import k3.i4_2
import k3.j4_2
import k3.m2_2
import k3.p4_2
import k3.q0_2
import k3.s0_2
import k3.v4_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import locale.LocaleDataProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * If action throws a throwable other than cause, cause is added to it as suppressed before the
 * rethrow, so neither error is lost.
 */
suspend fun <T> FlowCollector<T>.invokeWithCause(
  action: suspend FlowCollector<T>.(Throwable?) -> Unit,
  cause: Throwable?
) {
  try {
    action(cause)
  } catch (e: Throwable) {
    if (cause !== null && cause !== e) {
      e.addSuppressed(cause)
    }
    throw e
  }
}

@Composable
fun <T> Flow<T>.collectToState(
  initial: T,
  context: CoroutineContext = EmptyCoroutineContext
): MutableState<T> {
  // Rebuilt only when context or this flow changes; block and the LaunchedEffect key then change
  // too, so collection restarts into the same state.
  val producer = remember<suspend (MutableState<T>) -> Unit>(context, this) {
    { state -> withContext(context) { this@collectToState.collect { state.value = it } } }
  }
  // Remembered without keys, so initial is used only on the first composition.
  val state: MutableState<T> = remember { structuralMutableState(initial) }
  val block = remember<suspend CoroutineScope.() -> Unit>(producer) { { producer(state) } }
  LaunchedEffect(this, context, block)
  return state
}

/**
 * Uses the flow's current value as the initial state.
 */
@Composable
fun <T> StateFlow<T>.collectToState(): MutableState<T> =
  collectToState(value, EmptyCoroutineContext)

/**
 * Returns the list held in j4_2.b, creating and storing an empty one on first use so later calls
 * share it.
 */
fun derivedStateObserverList(): androidx.compose.runtime.collection.MutableVector<s0_2> {
  val observers = j4_2.b
  var list = observers.a()
  if (list == null) {
    list = androidx.compose.runtime.collection.MutableVector(arrayOf<s0_2>())
    observers.b(list)
  }
  return list
}

fun <T> derivedStateWithPolicy(policy: i4_2<T>, calculation: () -> T): q0_2<T> {
  // Reads j4_2.a for its side effect of loading j4_2.
  j4_2.a
  return q0_2(policy, calculation)
}

fun <T> derivedState(calculation: () -> T): q0_2<T> {
  // Reads j4_2.a for its side effect of loading j4_2.
  j4_2.a
  return q0_2(null, calculation)
}

/**
 * Always throws, naming the key in the message.
 */
fun throwMissingSavedState(key: String) {
  throw IllegalArgumentException(
    "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
  )
}

fun <T> structuralMutableState(value: T): m2_2<T> = m2_2(value, v4_2.a)

@Composable
fun <T> rememberLatest(value: T): MutableState<T> {
  val state: MutableState<T> = remember { structuralMutableState(value) }
  state.value = value
  return state
}

/**
 * Searches directory for pos + 1; an exact match gives that index and a miss gives the insertion
 * point. For example, with directory [3, 7], pos 4 searches 5 and misses with low 1, giving 1.
 */
fun segmentIndex(byteString: h0_2, pos: Int): Int {
  val directory = byteString.f
  val value = pos + 1
  var low = 0
  var high = byteString.e.size - 1
  // Binary search in the directory; a miss yields the insertion point.
  var index: Int
  while (true) {
    if (low > high) {
      index = -low - 1
      break
    }
    // ushr keeps the midpoint non-negative even if low + high overflows Int.
    val mid = (low + high) ushr 1
    val midValue = directory[mid]
    if (midValue < value) {
      low = mid + 1
    } else if (midValue > value) {
      high = mid - 1
    } else {
      index = mid
      break
    }
  }
  // inv undoes the -low - 1 encoding, giving back low.
  return if (index >= 0) index else index.inv()
}

fun <T> snapshotToFlow(block: () -> T): w00.y0_2<T> = w00.y0_2(p4_2(block, null))
