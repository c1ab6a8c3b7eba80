package app.fallback

import o7.b_2
import o7.c_2

/**
 * A fallback handler that rethrows the encountered error.
 */
class RethrowingHandler<T> : c_2<T> {
	// Rethrow the original exception when the error handler is invoked.
	@Throws(b_2::class)
	override fun a(exception : b_2) : T
	{
		// The caller receives the same b_2 instance that was passed in, not a wrapper.
		throw exception;
	}
}
