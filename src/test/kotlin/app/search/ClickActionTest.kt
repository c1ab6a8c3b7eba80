package app.search

import app.networklog.NetworkLogEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class ClickActionTest {
    @Test
    fun aClickedLogRowPassesItsCallId() {
        var clicked: String? = null
        ClickAction({ id: String? -> clicked = id }, NetworkLogEntry(callId = "call-7")).invoke()
        assertEquals("call-7", clicked)
    }
}
