package app.fallback

import androidx.datastore.core.CorruptionException

/**
 * A fallback handler that rethrows the encountered error.
 */
class RethrowingHandler<T> {
	// Rethrow the original exception when the error handler is invoked.
	@Throws(CorruptionException::class)
	suspend fun handleCorruption(exception : CorruptionException) : T
	{
		// The caller receives the same CorruptionException instance that was passed in, not a wrapper.
		throw exception;
	}
}
