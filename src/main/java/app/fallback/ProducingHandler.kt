package app.fallback

import java.io.IOException
import androidx.datastore.core.CorruptionException

/**
 * A simple implementation of [c_2] that produces a value from a lambda.
 */
class ProducingHandler<T>( val produceNewData : ( exception : CorruptionException ) -> T )
{
	@Throws(IOException::class)
	suspend fun handleCorruption( exception : CorruptionException ) : T
	{
		// Anything the lambda throws reaches the caller of handleCorruption unchanged.
		return this.produceNewData( exception );
	}
}
