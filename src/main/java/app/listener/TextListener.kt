/*
 * Receives text through a single callback that always gets a non-null String.
 */
package app.listener

interface TextListener {
    fun onTextReceived(text: String)
}
