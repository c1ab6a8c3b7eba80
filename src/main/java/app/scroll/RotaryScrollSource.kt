/*
 * Marker interface that declares no members beyond the aliased Compose DelegatableNode it extends.
 */
package app.scroll

import androidx.compose.ui.node.DelegatableNode as h_2

interface RotaryScrollSource : h_2
