package app.cms.mapper

import content.model.WebContentPage

import html.htmlUnescape

import java.util.regex.Pattern

/**
 * WelraZo-specific HTML modification pieces: disables image pointer events and
 * reports the content height to the app.
 **/
private const val SALE_EVENT_HTML_CHANGES = "<style>img { pointer-events: none;}</style>" +
        "<script>\n" +
        "    var contentHeight;\n" +
        "    window.addEventListener(\"DOMContentLoaded\", function(event) {\n" +
        "        window.setInterval(function() {\n" +
        "            if (document.body.scrollHeight != contentHeight) {\n" +
        "                contentHeight = document.body.scrollHeight;\n" +
        "                if (window.HomepageWebInterface) {\n" +
        "                    window.HomepageWebInterface.ContentHeightChanged(contentHeight);\n" +
        "                } else if (window.webkit &&\n" +
        "                           window.webkit.messageHandlers &&\n" +
        "                           window.webkit.messageHandlers.homepagehandler) {\n" +
        "                    var message = { command: 'contentLoaded', contentHeight: contentHeight };\n" +
        "                    window.webkit.messageHandlers.homepagehandler.postMessage(message);\n" +
        "                }\n" +
        "            }\n" +
        "        }, 200);\n" +
        "    });\n" +
        "</script>"

/**
 * The head and body markers are matched case-sensitively, so "</HEAD>" falls through to the body
 * check or to appending.
 */
class HtmlPageParser {
    /**
     * Written by parse and read by extractMatch, so one instance must not run parse on two threads
     * at once.
     */
    private var processedHtml: String = ""

    /**
     * Parses the provided HTML content and applies the SALE Event specific modifications.
     * @param html The HTML string to check and modify.
     * @param cmsEndPoint The CMS endpoint of the page.
     * @param requestUrl The request URL of the page.
     *
     * @return The page with its title, modified HTML and last-changed timestamp.
     */
    fun parse(html: String,
                       cmsEndPoint: String,
                       requestUrl: String): WebContentPage {
        // 1. Apply the required SALE event modifications, favoring head over body placement.
        // The injected script reports the content height to the app through the WebView bridge.
        processedHtml = if (html.contains("</head>", ignoreCase = false)) {
            // Insert configuration before the closing head tag.
            html.replace("</head>", "$SALE_EVENT_HTML_CHANGES</head>", ignoreCase = false)
        } else if (html.contains("</body>", ignoreCase = false)) {
            // Fallback: insert configuration before the closing body tag.
            html.replace("</body>", "$SALE_EVENT_HTML_CHANGES</body>", ignoreCase = false)
        } else {
            // Fallback: append to the end.
            html + SALE_EVENT_HTML_CHANGES
        }

        // 2. Parse Metadata
        val title = extractMatch("<title\\s*>([^<]+)</title>", IdentityStringFunction()).orEmpty()
        val lastModified = extractMatch("<meta\\s+name=\"last-changed-timestamp\"\\s+content=\"([^\"]+)\"\\s*/?>") {
            it.toDouble()
        } ?: 0.0

        // 3. Construct Content Object
        return WebContentPage(
            title = title.htmlUnescape(),
            html = this.processedHtml,
            baseUrl = cmsEndPoint, // cmsEndPoint acts as the pageKey
            requestUrl = requestUrl,
            lastChangedTimestamp = lastModified
        )
    }

    // Returns the first capture group of the regex, trimmed and still escaped (the title is
    // decoded once, by htmlUnescape), mapped by transform; null when nothing matches or anything fails.
    private fun <T> extractMatch(regex: String, transform: (String) -> T): T? {
        // An invalid pattern or a throwing transform both end up as null rather than propagating.
        return runCatching {
            // The search is case-insensitive, so "<TITLE>" also matches. It runs on the modified
            // page, whose injected block contains no title or meta tag.
            val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(this.processedHtml)

            // Only the first match is used. Later duplicate tags are ignored.
            if (matcher.find()) {
                val matchValue = matcher.group(1)?.trim()
                if (matchValue != null) transform.invoke(matchValue) else null
            } else {
                null
            }
        }.getOrNull()
    }
}
