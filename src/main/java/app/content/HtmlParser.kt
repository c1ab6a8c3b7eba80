/*
 * Turns an HTML fragment into a Compose AnnotatedString: entities are decoded first, then a regex
 * chain rewrites paragraphs, lists, breaks and divs into newlines and bullets and drops every
 * other tag. Styling comes separately from Android's Html.fromHtml over the same decoded input.
 * Its bold, italic, underline, color and link spans are moved onto the plain text through a
 * character-matching offset table.
 */
package app.content

import android.graphics.Typeface
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object HtmlParser {
	fun parseHtml(html: String): AnnotatedString {
		val replacements = mapOf(
			"&;" to "&",
			"&amp;" to "&",
			"&amp" to "&",
			"&nbsp;" to "\u00a0",
			"&;nbsp;" to "\u00a0",
			"-->" to "",
			"&#39;" to "'",
			"&lt;" to "<",
			"&gt;" to ">",
			"&quot;" to "\"",
			"<!--" to ""
		)
		// Replacements run in map order and ignore case. "&amp;" runs before "&amp" so no stray
		// ";" is left. Entities decode before tags are stripped, so "&amp;lt;b&amp;gt;" becomes
		// "<b>" and is then removed.
		val preprocessed = replacements.entries.fold(html) { h, (k, v) ->
			h.replace(k, v, ignoreCase = true)
		}

		// Adjacent paragraphs become a blank line, list items become a newline, tab and bullet,
		// and three or more newlines with only whitespace between collapse to two. Example: "A</p>
		// <p>B</p>" becomes "A<p>\n</p>B</p>", then "A\n\nB\n", and trimming leaves "A\n\nB".
		val textWithTags = preprocessed.replace("</p>\\s*<p\\b[^>]*>".toRegex(RegexOption.IGNORE_CASE), "<p>\n</p>")
			.replace("<p[^>]*>".toRegex(RegexOption.IGNORE_CASE), "")
			.replace("</p>".toRegex(RegexOption.IGNORE_CASE), "\n")
			.replace("<br[^>]*></li>".toRegex(RegexOption.IGNORE_CASE), "")
			.replace("<ul[^>]*>".toRegex(RegexOption.IGNORE_CASE), "")
			.replace("</ul>".toRegex(RegexOption.IGNORE_CASE), "\n\n")
			.replace("<li[^>]*>".toRegex(RegexOption.IGNORE_CASE), "\n\t\u2022 ")
			.replace("</li>".toRegex(RegexOption.IGNORE_CASE), "")
			.replace("<br[^>]*>".toRegex(RegexOption.IGNORE_CASE), "\n")
			.replace("</?strong[^>]*>".toRegex(RegexOption.IGNORE_CASE), "")
			.replace("</?div[^>]*>".toRegex(RegexOption.IGNORE_CASE), "\n")
			.replace("</?a[^>]*>".toRegex(RegexOption.IGNORE_CASE), "")
			.replace("</?em[^>]*>".toRegex(RegexOption.IGNORE_CASE), "")
			.replace("<[^>]*>".toRegex(RegexOption.IGNORE_CASE), "")
			.trim()
			.replace("\\n\\s*\\n\\s*\\n".toRegex(RegexOption.IGNORE_CASE), "\n\n")
			.replace("^[\\r\\n\\u2028]+".toRegex(RegexOption.IGNORE_CASE), "")
			.replace("[\\r\\n\\u2028]+$".toRegex(RegexOption.IGNORE_CASE), "")

		val builder = AnnotatedString.Builder()
		builder.append(textWithTags)

		// Span offsets index the text that Html.fromHtml produces from the same preprocessed
		// input. Each of its non-blank characters is matched, in order, to the same character of
		// textWithTags, which lays out whitespace and bullets differently; starts and ends hold
		// the matched offsets before and after each character.
		val span = Html.fromHtml(
			preprocessed, Html.FROM_HTML_MODE_COMPACT
		)
		val starts = IntArray(span.length + 1)
		val ends = IntArray(span.length + 1)
		var matched = 0
		for (i in 0 until span.length) {
			// Whitespace in the fromHtml text is never searched, since the two texts break lines
			// differently, and a character that is not found leaves matched where it was. Example:
			// fromHtml "A B" against "A\n\nB" gives starts [0,1,3] and ends [0,1,1,4], so a span
			// over "B" maps to 3..4.
			val found = if (span[i].isWhitespace()) -1 else textWithTags.indexOf(span[i], matched)
			starts[i] = if (found < 0) matched else found
			if (found >= 0) matched = found + 1
			ends[i + 1] = matched
		}
		val annotations: Array<out Any> = span.getSpans(0, span.length, Any::class.java)
		for (annotation in annotations) {
			val spanStart = span.getSpanStart(annotation)
			val spanEnd = span.getSpanEnd(annotation)
			// Spans that are not attached, reported as start -1, and empty spans are skipped.
			if (spanStart < 0 || spanStart >= spanEnd) continue
			val start = starts[spanStart]
			val end = ends[spanEnd]

			// A range that maps to nothing, or past the appended text, is dropped instead of being
			// passed to addStyle.
			if (start >= end || end > builder.length) continue

			// Span types not listed here, and StyleSpans with any other style, add nothing.
			when (annotation) {
				is StyleSpan -> when (annotation.style) {
					Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
					Typeface.ITALIC -> builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
					Typeface.BOLD_ITALIC -> builder.addStyle(
						SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end
					)
				}

				is UnderlineSpan -> builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
				is ForegroundColorSpan -> builder.addStyle(
					SpanStyle(color = Color(annotation.foregroundColor)), start, end
				)

				is URLSpan -> builder.addStringAnnotation(
					"URL", annotation.url, start, end
				).also {
					// Links carry their url under the "URL" annotation tag and are also drawn
					// underlined.
					builder.addStyle(
						SpanStyle(textDecoration = TextDecoration.Underline),
						start,
						end
					)
				}
			}
		}

		return builder.toAnnotatedString()
	}
}
