package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pairs each value with the one before it, starting from [initial].
 */
fun <T> Flow<T>.withPrevious(initial: T): Flow<Pair<T, T>> = flow {
    var previous = initial
    collect { current ->
        emit(previous to current)
        previous = current
    }
}
