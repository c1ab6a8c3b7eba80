/*
 * Sealed load result. The variants are success with data, failure with its throwable, loading with
 * optional data, and two redirects with an optional URL.
 */
package plp.cloud

sealed class ResourceState<out T> {

    data class Success<out T>(val data: T) : ResourceState<T>()

    data class Error<out T>(val error: Throwable) : ResourceState<T>()

    data class Loading<out T>(val data: T? = null) : ResourceState<T>()

    data class SeasonsRedirect<out T>(val redirectUrl: String? = null) : ResourceState<T>()

    data class Redirect<out T>(val redirectUrl: String? = null) : ResourceState<T>()

}
