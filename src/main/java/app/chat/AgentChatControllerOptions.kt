/*
 * Holds every setting for an agent chat controller as an immutable data class and moves it across
 * Android component or process boundaries through Parcelable. writeToParcel flattens the fields
 * into a fixed sequence of strings and ints, and OptionsCreator rebuilds an instance by reading
 * that same sequence back, so the two lists must stay in step field for field. Nested ChatStyle
 * and Connectivity values write and read their own part of that stream. DEFAULT gives a second
 * baseline beside the constructor defaults, and extraOptions is attached state that never enters
 * the parcel.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable
import app.cyvotra.PersonalShopperViewModel

/**
 * Constructor defaults differ from DEFAULT: a bare AgentChatControllerOptions() turns on
 * configured strings, configured style, a hidden title bar, ending conversations and chat string
 * auto-detection.
 */
data class AgentChatControllerOptions(
    val name: String = "",
    val useConfiguredChatStrings: Boolean = true,
    val useConfiguredStyle: Boolean = true,
    val greetingMessage: String = "How can I help you today?",
    val disclosure: String? = null,
    val errorMessage: String = "Oops, an error was encountered! Please try again.",
    val inactivityMessage: String? = null,
    val inputPlaceholder: String = "",
    val conversationEndedMessage: String = "",
    val agentTransferWaitingMessage: String = "Waiting for agent…",
    val agentTransferQueueSizeMessage: String = "Queue Size: {QUEUE_SIZE}",
    val agentTransferQueueNextMessage: String = "You are next in line",
    val agentJoinedMessage: String = "Agent connected",
    val agentLeftMessage: String = "Agent disconnected",
    val chatStyle: ChatStyle = ChatStyle(),
    val sendButtonSVG: String? = null,
    val sendButtonDisabledSVG: String? = null,
    val hideTitleBar: Boolean = true,
    val userIdentityToken: String? = null,
    val enableConversationList: Boolean = false,
    val showConversationListByDefault: Boolean = false,
    val conversationOptions: Connectivity? = null,
    val canPrintTranscript: Boolean = false,
    val canEndConversation: Boolean = true,
    val confirmEndConversation: Boolean = false,
    val footerEndConversationButton: Boolean = false,
    val canStartNewChat: Boolean = false,
    val enableAutoStateRestoration: Boolean = false,
    val startAtTop: Boolean = false,
    val showScrollToBottom: Boolean = false,
    val pinDisclosure: Boolean = false,
    val showTimestamps: Boolean? = null,
    val showSpeakerLabels: Boolean? = null,
    val showAvatars: Boolean? = null,
    val agentAvatarURL: String? = null,
    val messageLabelPlacement: MessageLabelPlacement = MessageLabelPlacement.DEFAULT,
    val autoDetectChatStrings: Boolean? = true,
    val textDirection: TextDirection? = null,
    val saveTranscriptLabel: String = "Save Transcript",
    val endConversationLabel: String = "End Conversation",
    val newChatButtonLabel: String = "Start new chat",
    val initialUserMessage: String? = null,
) : Parcelable {

    // True only when autoDetectChatStrings is exactly true or useConfiguredChatStrings is set, so
    // a null auto-detect counts as off. For DEFAULT (null, false) this gives false, while the
    // constructor defaults (true, true) give true.
    val isChatStringsEnabled: Boolean
        get() = autoDetectChatStrings == true || useConfiguredChatStrings

    // Declared outside the primary constructor, so equals, hashCode, toString and copy ignore it,
    // and writeToParcel never writes it: an instance rebuilt from a parcel always has it null.
    var extraOptions: PersonalShopperViewModel? = null

    override fun describeContents(): Int = 0

    // Writes fields in a fixed order that createFromParcel reads back by position; adding,
    // removing or reordering a write without the matching read shifts every later value. Booleans
    // go out as 1 or 0 ints.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(if (useConfiguredChatStrings) 1 else 0)
        dest.writeInt(if (useConfiguredStyle) 1 else 0)
        dest.writeString(greetingMessage)
        dest.writeString(disclosure)
        dest.writeString(errorMessage)
        dest.writeString(inactivityMessage)
        dest.writeString(inputPlaceholder)
        dest.writeString(conversationEndedMessage)
        dest.writeString(agentTransferWaitingMessage)
        dest.writeString(agentTransferQueueSizeMessage)
        dest.writeString(agentTransferQueueNextMessage)
        dest.writeString(agentJoinedMessage)
        dest.writeString(agentLeftMessage)
        // Written inline with no presence marker because chatStyle is non-null; its own
        // writeToParcel decides how many values it uses, and ChatStyle.CREATOR must read back
        // exactly those.
        chatStyle.writeToParcel(dest, flags)
        dest.writeString(sendButtonSVG)
        dest.writeString(sendButtonDisabledSVG)
        dest.writeInt(if (hideTitleBar) 1 else 0)
        dest.writeString(userIdentityToken)
        dest.writeInt(if (enableConversationList) 1 else 0)
        dest.writeInt(if (showConversationListByDefault) 1 else 0)
        // Nullable objects are preceded by a 0/1 presence marker so the reader knows whether a
        // payload follows.
        if (conversationOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            conversationOptions.writeToParcel(dest, flags)
        }
        dest.writeInt(if (canPrintTranscript) 1 else 0)
        dest.writeInt(if (canEndConversation) 1 else 0)
        dest.writeInt(if (confirmEndConversation) 1 else 0)
        dest.writeInt(if (footerEndConversationButton) 1 else 0)
        dest.writeInt(if (canStartNewChat) 1 else 0)
        dest.writeInt(if (enableAutoStateRestoration) 1 else 0)
        dest.writeInt(if (startAtTop) 1 else 0)
        dest.writeInt(if (showScrollToBottom) 1 else 0)
        dest.writeInt(if (pinDisclosure) 1 else 0)

        // Nullable Booleans take one or two ints: null writes [0], true writes [1, 1], false
        // writes [1, 0], which keeps null distinct from false.
        if (showTimestamps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showTimestamps) 1 else 0)
        }


        if (showSpeakerLabels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showSpeakerLabels) 1 else 0)
        }

        if (showAvatars == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showAvatars) 1 else 0)
        }

        dest.writeString(agentAvatarURL)
        // Enums travel by constant name and come back through valueOf, which throws
        // IllegalArgumentException if that name no longer exists in the enum.
        dest.writeString(messageLabelPlacement.name)

        if (autoDetectChatStrings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (autoDetectChatStrings) 1 else 0)
        }

        if (textDirection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(textDirection.name)
        }

        dest.writeString(saveTranscriptLabel)
        dest.writeString(endConversationLabel)
        dest.writeString(newChatButtonLabel)
        // Nullable strings need no presence marker because writeString and readString carry null
        // themselves.
        dest.writeString(initialUserMessage)
    }

    companion object {
        /**
         * One shared instance, exposed to Java as a static field; extraOptions set on it is seen
         * by every holder of DEFAULT.
         */
        @JvmField
        val DEFAULT = AgentChatControllerOptions(
            useConfiguredChatStrings = false,
            useConfiguredStyle = false,
            hideTitleBar = false,
            canEndConversation = false,
            autoDetectChatStrings = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<AgentChatControllerOptions> = OptionsCreator()
    }

    class OptionsCreator : Parcelable.Creator<AgentChatControllerOptions> {
        override fun createFromParcel(source: Parcel): AgentChatControllerOptions {
            // Named arguments are evaluated in the order written here, not in parameter order, so
            // this list is what must mirror writeToParcel. The !! reads match non-null properties,
            // which writeToParcel always writes as non-null strings.
            return AgentChatControllerOptions(
                name = source.readString()!!,
                useConfiguredChatStrings = source.readInt() != 0,
                useConfiguredStyle = source.readInt() != 0,
                greetingMessage = source.readString()!!,
                disclosure = source.readString(),
                errorMessage = source.readString()!!,
                inactivityMessage = source.readString(),
                inputPlaceholder = source.readString()!!,
                conversationEndedMessage = source.readString()!!,
                agentTransferWaitingMessage = source.readString()!!,
                agentTransferQueueSizeMessage = source.readString()!!,
                agentTransferQueueNextMessage = source.readString()!!,
                agentJoinedMessage = source.readString()!!,
                agentLeftMessage = source.readString()!!,
                chatStyle = ChatStyle.CREATOR.createFromParcel(source),
                sendButtonSVG = source.readString(),
                sendButtonDisabledSVG = source.readString(),
                hideTitleBar = source.readInt() != 0,
                userIdentityToken = source.readString(),
                enableConversationList = source.readInt() != 0,
                showConversationListByDefault = source.readInt() != 0,
                conversationOptions = if (source.readInt() != 0) {
                    // Reached only when the presence marker was nonzero; otherwise no Connectivity
                    // data was written and none is consumed.
                    Connectivity.CREATOR.createFromParcel(source)
                } else null,
                canPrintTranscript = source.readInt() != 0,
                canEndConversation = source.readInt() != 0,
                confirmEndConversation = source.readInt() != 0,
                footerEndConversationButton = source.readInt() != 0,
                canStartNewChat = source.readInt() != 0,
                enableAutoStateRestoration = source.readInt() != 0,
                startAtTop = source.readInt() != 0,
                showScrollToBottom = source.readInt() != 0,
                pinDisclosure = source.readInt() != 0,
                showTimestamps = if (source.readInt() == 0) null else source.readInt() != 0,
                showSpeakerLabels = if (source.readInt() == 0) null else source.readInt() != 0,
                showAvatars = if (source.readInt() == 0) null else source.readInt() != 0,
                agentAvatarURL = source.readString(),
                messageLabelPlacement = MessageLabelPlacement.valueOf(source.readString()!!),
                autoDetectChatStrings = if (source.readInt() == 0) null else source.readInt() != 0,
                textDirection = if (source.readInt() != 0) TextDirection.valueOf(source.readString()!!) else null,
                saveTranscriptLabel = source.readString()!!,
                endConversationLabel = source.readString()!!,
                newChatButtonLabel = source.readString()!!,
                initialUserMessage = source.readString()
            )
        }

        /**
         * Used to build typed arrays of this parcelable; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AgentChatControllerOptions?> {
            return arrayOfNulls(size)
        }
    }
}
