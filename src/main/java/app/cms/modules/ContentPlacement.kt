/*
 * Names a placement and lists the content modules it holds, in order.
 */
package app.cms.modules

data class ContentPlacement(
    val name: String,
    val contentModules: List<ContentModule>
)
