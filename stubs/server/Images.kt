// Stand-in for the retailer's image server (part of stubs/server/, see StandInServer): the image
// URL patterns of the flags point here, and each image is a small plain PNG of one solid colour,
// the colour of the product colourway or gift card design whose item number the path names (grey
// for anything else).
package server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class Images(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        if (!call.path.startsWith("/images/")) return null
        val name = call.path.substringAfterLast('/').substringBeforeLast('.')
        val hex = (server.data.list("products").flatMap { it.objects("colours") } + server.data.list("giftCards").flatMap { it.objects("designs") })
            .firstOrNull { colour -> colour.string("item")?.let { name.startsWith(it) || name.startsWith(it.replace("-", "")) } == true }
            ?.string("hex") ?: "#9E9E9E"
        return Answer(200, "image/png", png(hex.removePrefix("#").toInt(16), 60, 80))
    }

    /** A [width] x [height] PNG of one RGB colour. */
    private fun png(rgb: Int, width: Int, height: Int): ByteArray {
        val row = ByteArray(1 + 3 * width).also { r ->
            for (x in 0 until width) { r[1 + 3 * x] = (rgb shr 16).toByte(); r[2 + 3 * x] = (rgb shr 8).toByte(); r[3 + 3 * x] = rgb.toByte() }
        }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { z -> repeat(height) { z.write(row) } } }.toByteArray()
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
        chunk("IDAT", pixels)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
