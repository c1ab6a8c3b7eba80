/*
 * ContentModule carrying only an id and masId, with an empty type string.
 */
package app.cms.modules

data class NoModule(
    override val id: String,
    override val masId: String?,
) : ContentModule {

    override val type: String = ""
}
