/*
 * Renders a debug panel of session identifiers read from AppSessionState. Content collects four
 * flows as Compose state, so a new emission on any of them recomposes the panel, and places each
 * value in a TextFieldRow inside a white, full-width column. Only the Mas Id row gets a button
 * callback, which goes to the caller's onMasIdClick.
 */
package app.debug.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.debug.components.TextFieldRow
import app.session.AppSessionState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color

/**
 * Debug screen showing user IDs and credentials.
 */
object DebugIdsScreen {

    @Composable
    fun Content(onMasIdClick: () -> Unit) {
        // collectAsState subscribes while Content stays in composition, and reading .value at once
        // makes each row show the flow's current value, then the newer one after each emission.
        val profile = AppSessionState.userProfileFlow.collectAsState().value
        val credentials = AppSessionState.credentialsFlow.collectAsState().value
        val masId = AppSessionState.masIdFlow.collectAsState().value
        val customerAccountId = AppSessionState.customerAccountIdFlow.collectAsState().value

        // Each row's test tag equals its title, so UI tests find rows by the visible label;
        // changing a title alone leaves its tag as it was.
        Column(Modifier.fillMaxWidth().background(Color.White, androidx.compose.ui.graphics.RectangleShape)) {
            TextFieldRow(
                title = "RPID",
                value = profile.roamingProfileId,
                enabled = true,
                maskValue = false,
                modifier = Modifier.fillMaxWidth().testTag("RPID")
            )
            TextFieldRow(
                title = "Visitor Id",
                value = credentials.visitorID,
                enabled = true,
                maskValue = false,
                modifier = Modifier.fillMaxWidth().testTag("Visitor Id")
            )
            TextFieldRow(
                title = "Session Id",
                value = credentials.sessionID,
                enabled = true,
                maskValue = false,
                modifier = Modifier.fillMaxWidth().testTag("Session Id")
            )
            TextFieldRow(
                title = "Account Number",
                value = customerAccountId,
                enabled = true,
                maskValue = false,
                modifier = Modifier.fillMaxWidth().testTag("Account Number")
            )
            // This is the only row that passes maskValue true and an onButtonClick, which forwards
            // to onMasIdClick.
            TextFieldRow(
                title = "Mas Id",
                value = masId,
                enabled = true,
                maskValue = true,
                onButtonClick = { onMasIdClick() },
                modifier = Modifier.fillMaxWidth().testTag("Mas Id")
            )
        }
    }
}
