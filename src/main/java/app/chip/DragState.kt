/*
 * Closed set of three stateless drag modes: Idle, MoveToStart and MoveToRatio.
 */
package app.chip

internal sealed class DragState {
    data object Idle : DragState()
    data object MoveToStart : DragState()
    data object MoveToRatio : DragState()
}
