package app.fallback

import java.io.IOException
import o7.b_2
import o7.c_2

/**
 * A simple implementation of [c_2] that produces a value from a lambda.
 */
class ProducingHandler<T>( val produceNewData : ( exception : b_2 ) -> T ) : c_2<T>
{
	@Throws(IOException::class)
	override fun a( exception : b_2 ) : T
	{
		// Anything the lambda throws reaches the caller of a unchanged.
		return this.produceNewData( exception );
	}
}
