package app.prefs

/** Byte-level cipher used by [SharedPrefsStore] to encrypt stored values. */
interface ByteCipher {
    fun encrypt(bytes: ByteArray): ByteArray
    /**
     * Must reverse encrypt, since stored values are read back through it.
     */
    fun decrypt(bytes: ByteArray): ByteArray
}
