/*
 * Models what a chip shows: text, an image URL or a product image URL. Each case compares, hashes
 * and prints by its single field, so two instances are equal only when they are the same case
 * holding the same value.
 */
package app.chip

sealed class ChipContent {
    class TextContent(val text: String) : ChipContent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextContent) return false
            if (text != other.text) return false
            return true
        }

        /**
         * hashCode uses only text, matching equals, so equal contents also hash alike in sets,
         * maps and remember keys.
         */
        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "Text(text=$text)"
        }
    }

    class ImageContent(val imageUrl: String) : ChipContent() {
        /**
         * An ImageContent never equals a ProductImageContent with the same URL, because the type
         * check fails first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageContent) return false
            if (imageUrl != other.imageUrl) return false
            return true
        }

        override fun hashCode(): Int {
            return imageUrl.hashCode()
        }

        override fun toString(): String {
            return "Image(imageUrl=$imageUrl)"
        }
    }

    class ProductImageContent(val imageUrl: String) : ChipContent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductImageContent) return false
            if (imageUrl != other.imageUrl) return false
            return true
        }

        override fun hashCode(): Int {
            return imageUrl.hashCode()
        }

        override fun toString(): String {
            return "ProductImage(imageUrl=$imageUrl)"
        }
    }
}
