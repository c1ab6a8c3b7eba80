/*
 * Node interface that receives an indirect pointer event together with a PointerEventPass, plus a
 * reset call.
 */
package app.pointer

import androidx.compose.ui.input.pointer.PointerEventPass as InputPhase

import androidx.compose.ui.node.DelegatableNode as InputNode

interface IndirectPointerInputHandler : InputNode {
    fun dispatchPointerEvent(
        event: PointerInputEvent,
        callback: InputPhase
    )

    fun reset()
}
