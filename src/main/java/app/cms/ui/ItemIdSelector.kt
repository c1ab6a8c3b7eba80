package app.cms.ui

// ItemIdSelector.kt — item identity extractor
internal class ItemIdSelector : (ContentModule) -> String {
    /**
     * Maps a module to its id and nothing else.
     */
    override fun invoke(item: ContentModule): String = item.id
}
