// Stand-in for the web configurator of personalised items (part of stubs/server/, see
// StandInServer): its realtime and gateway pages (`/configurator/<page>?p=<item>`, the item as the
// flags' URL templates put it), each a plain HTML page that names the product and colour whose item
// the page is for; anything else (an unknown item, or a size's option code) is a "Product not found"
// page (404).
package server

class Configurator(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        if (call.method != "GET" || !call.path.startsWith("/configurator/")) return null
        val item = call.param("p").orEmpty()
        val (product, colour) = server.data.colourway(item)
            ?: return Answer.html("<html><head><title>Product not found</title></head><body><h1>Product not found</h1></body></html>", 404)
        val title = product.string("title")
        return Answer.html("<html><head><title>Personalise $title</title></head><body><h1>$title</h1><p>${colour.string("name")}</p></body></html>")
    }
}
