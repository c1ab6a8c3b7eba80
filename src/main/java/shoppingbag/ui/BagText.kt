package shoppingbag.ui

/**
 * A subtext, given either as a string resource or as plain text.
 */
sealed class BagText {

    /**
     * A text item that references a string resource.
     *
     * @property resource The ID of the string resource to be displayed.
     */
    data class ResourceType(val resource: Int) : BagText()

    /**
     * A text item that is a plain string to be displayed as is.
     *
     * @property text The plain text to be displayed.
     */
    data class StringType(val text: String) : BagText()
}
