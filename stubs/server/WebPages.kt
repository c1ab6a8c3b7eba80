// Stand-in for the retailer's website pages (part of stubs/server/, see StandInServer): any page
// that no other area serves and that a browser or a web view asks for (a GET that accepts HTML)
// is a plain HTML page whose title and heading name the page, made from its path
// (`/secure/account/MyAccount` is "My Account", `/` is "Home"). A call that asks for JSON only (the
// app's API clients) is no page: it stays 404. Last in the server's list of areas.
package server

class WebPages : Area {
    override fun answer(call: Call): Answer? {
        val accept = call.headers["accept"].orEmpty()
        if (call.method != "GET") return null
        if (accept.isNotEmpty() && "text/html" !in accept && "*/*" !in accept) return null
        val name = name(call.path)
        return Answer.html(Cms.html(name, "<p>${Cms.escape(call.path)}</p>"))
    }

    companion object {
        /** The page's name: its last path segment without an extension, in words with capitals. */
        fun name(path: String): String {
            val segment = path.split('/').lastOrNull { it.isNotBlank() }?.substringBefore('.') ?: return "Home"
            return segment.replace(Regex("([a-z])([A-Z])"), "$1 $2").split('-', '_', ' ').filter { it.isNotEmpty() }
                .joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
        }
    }
}
