package product.markdown

/** The price banner of a style, from its options' markdown flag ("S", "T"/"P", "C" or none). */
sealed class MarkdownType {
    data object Sale : MarkdownType()
    data object BrandedMarkdown : MarkdownType()
    data object Clearance : MarkdownType()
    data object None : MarkdownType()
}
