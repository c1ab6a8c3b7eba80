// Stand-ins for the chat agent SDK's types that its carried code in app/chat names and the tree
// lacks (the SDK is not served by any registry): the agent configuration, the chat's colours, the
// conversation options and state, the message label placement and a transfer's data. Each holds
// only what app/chat reads or parcels; none loads or sends anything.
package app.chat

import android.os.Parcel
import android.os.Parcelable

/** The agent's configuration: the address of its chat page. */
class AgentConfig(val url: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(url)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgentConfig> {
            override fun createFromParcel(parcel: Parcel) = AgentConfig(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AgentConfig>(size)
        }
    }
}

/** The chat's colours: the defaults, which parcel to nothing. */
class ChatColors : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatColors> {
            override fun createFromParcel(parcel: Parcel) = ChatColors()

            override fun newArray(size: Int) = arrayOfNulls<ChatColors>(size)
        }
    }
}

/** The conversation options (AgentChatControllerOptions.conversationOptions): none, parcelled empty. */
class Connectivity : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Connectivity> {
            override fun createFromParcel(parcel: Parcel) = Connectivity()

            override fun newArray(size: Int) = arrayOfNulls<Connectivity>(size)
        }
    }
}

/** Where a message's labels go; the options name only the default. */
enum class MessageLabelPlacement { DEFAULT }

/** A transfer to another agent, as the page's onTransfer sends it. */
data class TransferData(val isSynchronous: Boolean, val isContactCenter: Boolean, val data: Map<String, String>)

/** The conversation's state that ChatViewModel keeps across configuration changes. */
class FieldValue
