package app.scroll

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * The country list's nested-scroll connection: it consumes nothing, so the list and any sheet
 * around it scroll as Compose's defaults let them.
 */
class NestedScrollHandler : NestedScrollConnection
