/*
 * Bundles the agent configuration, controller options and an optional conversation state string
 * into one Parcelable so they travel together. writeToParcel and CREATOR must handle the three
 * values in the same order.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable

data class AgentChatFragmentArgs(
    val agentConfig: AgentConfig,
    val options: AgentChatControllerOptions,
    val conversationState: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: createFromParcel reads agentConfig, then options, then the string, so
        // these writes must stay in that sequence.
        agentConfig.writeToParcel(parcel, flags)
        options.writeToParcel(parcel, flags)
        parcel.writeString(conversationState)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgentChatFragmentArgs> {
            override fun createFromParcel(parcel: Parcel): AgentChatFragmentArgs {
                return AgentChatFragmentArgs(
                    AgentConfig.CREATOR.createFromParcel(parcel),
                    AgentChatControllerOptions.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AgentChatFragmentArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
