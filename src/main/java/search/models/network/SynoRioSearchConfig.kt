/*
 * Holds search service settings for kotlinx.serialization; each field defaults to an empty string
 * when its key is absent.
 */
package search.models.network

import kotlinx.serialization.Serializable

@Serializable
data class SynoRioSearchConfig(
  val accountId: String = "",
  val apiUrl: String = "",
  val authKey: String = "",
  val domainKey: String = "",
  val territory: String = ""
) {
  companion object
}
