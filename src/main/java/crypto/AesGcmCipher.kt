/*
 * Encrypts and decrypts byte arrays with AES-GCM and a 128-bit tag; the key is held as Any and
 * cast to a byte array on each call.
 */
package crypto

import app.prefs.ByteCipher
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesGcmCipher(val key: Any) : ByteCipher {
    // Output is the 12-byte IV followed by the ciphertext and tag.
    override fun encrypt(bytes: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key as ByteArray, "AES"), GCMParameterSpec(128, iv))
        val ct = cipher.doFinal(bytes)
        return iv + ct
    }

    override fun decrypt(bytes: ByteArray): ByteArray {
        // 28 is the 12-byte IV plus the 16-byte tag, so a 5-byte plaintext yields 33 bytes; a
        // wrong key or altered input makes doFinal throw.
        require(bytes.size >= 28) { "Invalid cipher text" }
        val iv = bytes.copyOfRange(0, 12)
        val body = bytes.copyOfRange(12, bytes.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key as ByteArray, "AES"), GCMParameterSpec(128, iv))
        return cipher.doFinal(body)
    }
}
