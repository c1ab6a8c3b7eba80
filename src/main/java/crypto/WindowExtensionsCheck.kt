/*
 * Returns true only when the provider class, loaded via the class loader held as the cipher's key,
 * declares a public getWindowExtensions returning exactly WindowExtensions.
 */
package crypto

import java.lang.reflect.Modifier

class WindowExtensionsCheck(
    private val source: AesGcmCipher
) : () -> Boolean {
    override fun invoke(): Boolean {
        val classLoader = source.key as ClassLoader
        // A missing class or method throws instead of returning false.
        val providerClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
        val getWindowExtensionsMethod = providerClass.getDeclaredMethod("getWindowExtensions")
        val returnType = getWindowExtensionsMethod.returnType
        val extensionsClass = classLoader.loadClass("androidx.window.extensions.WindowExtensions")
        val returnTypeMatches =
            returnType == extensionsClass && Modifier.isPublic(getWindowExtensionsMethod.modifiers)

        return returnTypeMatches
    }
}
