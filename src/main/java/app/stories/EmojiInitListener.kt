package app.stories

import androidx.emoji2.text.EmojiCompat
import app.logging.SdkLogger

class EmojiInitListener : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        SdkLogger.debug("EmojiCompat initialized")
    }

    override fun onFailed(throwable: Throwable?) {
        // A null throwable is logged with a null message.
        SdkLogger.error("EmojiCompat initialization failed: ${throwable?.localizedMessage}")
    }
}
