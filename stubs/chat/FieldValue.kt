package chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Stand-in for the chat agent SDK's conversation that the AI personal shopper hands to its chat
 * view and app bar (the agent's web chat: its fragment, agent configuration and page are not in
 * the tree, and no registry serves the SDK). It loads no page and sends nothing; it keeps whether
 * the conversation was ended.
 */
class FieldValue {
    var ended by mutableStateOf(false)
        private set

    fun endConversation() {
        ended = true
    }
}

/** Stand-in for the SDK's chat view: a plain area that says when the conversation has ended. */
@Composable
fun AgentChatView(conversation: FieldValue, modifier: Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (conversation.ended) Text("Conversation ended")
    }
}
