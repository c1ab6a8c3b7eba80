package app.pdp.state

/**
 * Represent a bundled item.
 * Could be mixed with text components, image components and links.
 */
data class BundledItem(
    val components: java.util.ArrayList<ItemContent>
)
