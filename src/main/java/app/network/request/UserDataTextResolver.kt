/*
 * Replaces @{key} placeholders in a JSON string with values from the configured user data and
 * decodes the result into PeltedorData. It then marks each group item that lacks any of its
 * required user data keys. Any parsing or decoding failure is printed and yields null instead of
 * throwing.
 */
package app.network.request

import com.fentavio.peltedor.BaseInit
import kotlinx.serialization.decodeFromString
import peltedor.data.PeltedorData

internal class UserDataTextResolver {
    private val json by lazy(JsonLazyInitializer)

    // Matches "@{key}" placeholders; group 1 holds the user data key
    private val placeholderRegex = Regex("""@\{(.+?)\}""")

    fun applyUserData(peltedorInit: BaseInit, group: String): PeltedorData? {
        return try {
            var resolvedText = group
            if (peltedorInit.config.userData.keys.isNotEmpty()) {
                // Copies the text between matches and substitutes each placeholder; with user data
                // name=Ann, {"t":"@{name}"} becomes {"t":"Ann"}. When no user data exists, this
                // step is skipped and the placeholders stay in the text.
                resolvedText = buildString {
                    var startIndex = 0
                    placeholderRegex.findAll(resolvedText).forEach { matchResult ->
                        val key = matchResult.groupValues.getOrNull(1) ?: return@forEach

                        val nonMatchedText = resolvedText.substring(startIndex, matchResult.range.first)
                        append(nonMatchedText)

                        val placeholderValue = peltedorInit.config.userData[key]
                        if (placeholderValue != null) {
                            append(placeholderValue)
                        } else {
                            // Unknown keys keep the placeholder text as it was
                            val originalPlaceholder = matchResult.groupValues.firstOrNull()
                            if (originalPlaceholder != null) {
                                append(originalPlaceholder)
                            }
                        }
                        startIndex = matchResult.range.last + 1
                    }
                    // Copies the text after the last placeholder, or the whole string when nothing
                    // matched.
                    append(resolvedText.substring(startIndex, resolvedText.length))
                }
            }

            val peltedorData = json.decodeFromString<PeltedorData>(resolvedText)

            peltedorData.groupItems.forEach {
                it.requiredUserDataKeys?.let { storyUserData ->
                    if (storyUserData.isNotEmpty()) {
                        val userDataKeys = peltedorInit.config.userData.keys
                        // With required keys {a,b} and user data {a}, hasMissingUserData becomes
                        // true and userData holds only the entry for a.
                        it.hasMissingUserData = userDataKeys.isEmpty() || !userDataKeys.containsAll(
                            storyUserData
                        )
                        it.userData = peltedorInit.config.userData.filterKeys { key -> storyUserData.contains(key) }
                    }
                }
            }
            peltedorData
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
