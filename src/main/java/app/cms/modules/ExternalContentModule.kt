/*
 * Points to external content by its content type and a reference string.
 */
package app.cms.modules

data class ExternalContentModule(
    override val id: String,
    val externalContentType: ExternalContentType,
    val reference: String,
    override val masId: String?,
) : ContentModule {
    override val type: String
        get() = "externalContentPlaceholder"

    /**
     * The value printed after type= is externalContentType, not the type property.
     */
    override fun toString(): String =
        "ExternalContentModule(id=$id, type=$externalContentType, reference=$reference, masId=$masId)"
}
