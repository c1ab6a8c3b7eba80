/*
 * Encrypts a non-empty string with AES/CBC/PKCS5Padding under a fixed key and returns the
 * ciphertext first and its random IV second, since decryption needs both.
 */
package crypto.aes

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesEncryptor {

    private val key = byteArrayOf()

    @JvmStatic
    @Throws(SecurityException::class)
    fun encrypt(data: String): Pair<ByteArray, ByteArray> {
        if (data.isEmpty()) {
            throw SecurityException("Input data for encryption cannot be empty.")
        }

        return try {
            // Each call draws a new 16-byte IV, one AES block, so equal inputs give different
            // ciphertexts.
            val iv = ByteArray(16)
            SecureRandom().nextBytes(iv)
            val ivSpec = IvParameterSpec(iv)
            val secretKeySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)

            val inputBytes = data.toByteArray(Charsets.UTF_8)
            val encryptedBytes = cipher.doFinal(inputBytes)

            Pair(encryptedBytes, iv)
        } catch (e: Throwable) {
            // Every failure, errors included, reaches callers as one SecurityException that keeps
            // its cause.
            throw SecurityException("Encryption failed.", e)
        }
    }
}
