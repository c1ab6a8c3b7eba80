package app.cyvotra

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import chat.AgentChatView
import chat.FieldValue
import uk.co.welnevio.android.R

/** The AI personal shopper: its own app bar over the chat conversation. */
@Composable
fun PersonalShopperScreen(
    title: String,
    modifier: Modifier,
    conversation: FieldValue,
    onShown: () -> Unit,
    onClose: () -> Unit,
) {
    LaunchedEffect(Unit) { onShown() }
    Scaffold(modifier, topBar = { PersonalShopperAppBar(conversation, onClose, title) }) { padding ->
        AgentChatView(conversation, Modifier.padding(padding))
    }
}

/** The title, a close button, and a menu that ends the conversation while it is open. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalShopperAppBar(conversation: FieldValue, onClick: () -> Unit, title: String) {
    val menuOpen = remember { mutableStateOf(false) }
    TopAppBar(
        title = { ChatTitleBar(title, Modifier) },
        navigationIcon = {
            IconButton(onClick = onClick) { Icon(Icons.Default.Close, stringResource(R.string.close_dropdown)) }
        },
        actions = {
            if (!conversation.ended) {
                Box {
                    val toggleMenu = remember(menuOpen) { ToggleOrInvokeAction(menuOpen, 0) }
                    IconButton(onClick = { toggleMenu() }) { Icon(Icons.Default.MoreVert, null) }
                    DropdownMenu(expanded = menuOpen.value, onDismissRequest = { toggleMenu() }) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.personal_shopper_end_conversation)) },
                            onClick = {
                                menuOpen.value = false
                                conversation.endConversation()
                            },
                        )
                    }
                }
            }
        },
    )
}

@Composable
fun ChatTitleBar(text: String, modifier: Modifier) {
    Text(text, modifier)
}
