/*
 * Common sealed type for content modules, so when checks over it can be exhaustive.
 */
package app.cms.modules

sealed interface ContentModule {
    val type: String
    val masId: String?
    val id: String
}
