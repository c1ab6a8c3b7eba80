package app.pointer

import input.InputPhase

import node.InputNode

interface IndirectPointerInputHandler : InputNode {
    /**
     * Each dispatch receives the event together with an InputPhase value.
     */
    fun dispatchPointerEvent(
        event: PointerInputEvent,
        callback: InputPhase
    )

    fun reset()
}
