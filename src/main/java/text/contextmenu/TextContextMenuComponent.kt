package text.contextmenu

/**
 * One entry of a text context menu, told apart by its key.
 */
internal abstract class TextContextMenuComponent(val key: Any)
