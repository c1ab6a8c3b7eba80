/*
 * Holds a chat listener and state in a ViewModel, which outlives configuration changes.
 */
package app.chat

import androidx.lifecycle.ViewModel

class ChatViewModel : ViewModel() {
    var listener: AgentChatListener? = null
    var state: FieldValue? = null
}
