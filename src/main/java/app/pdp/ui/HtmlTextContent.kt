/*
 * Renders HTML body text as an expandable paragraph, optionally followed by logo rows and a list
 * of underlined external links. ExpandableHtmlText parses the HTML, drops blank lines when
 * collapsed, appends extra items and maps inline image ids to URLs. It then hands everything to
 * HtmlText. HtmlText places the text, LogoList and ExternalLinkList inside ExpandableSection. It
 * shares one layout-result state between the text's onTextLayout and LinkClickHandler, so a tap
 * can be matched to a link annotation.
 */
package app.pdp.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.content.HtmlParser
import app.pdp.state.ItemContent
import app.pdp.state.ItemContent.Image as ImageContent
import app.pdp.state.ItemContent.LinkContent
import app.pdp.state.ItemContent.Text as TextContent
import pdp.models.network.ImageDescription
import app.theme.ThemeUtils.LocalSpacing
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ParagraphTheme
import app.text.StyledText
import app.text.TextDimens
import app.chip.ImageContent as ChipImageContent

/**
 * Lays out text that is already annotated: imageUrls supplies the URL for each inline image
 * placeholder by id, and the logo and link lists are drawn only when they are non-null.
 */
@Composable
fun HtmlText(
  text: AnnotatedString,
  imageUrls: Map<String, String>,
  style: ParagraphTheme,
  color: Color,
  maxLines: Int,
  expanded: Boolean,
  onExpandClick: () -> Unit,
  collapsible: Boolean,
  onLinkClick: ((String) -> Unit)?,
  imageList: List<ImageDescription>?,
  linkList: List<LinkContent>?,
) {
  ExpandableSection(null, style.paragraphStyle, maxLines, expanded, collapsible, onExpandClick) {
    // Holds the latest text layout: onTextLayout below writes it and LinkClickHandler reads it to
    // turn a tap position into a character offset. It is null until the first layout.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    StyledText(
      text = text,
      style = style,
      color = color,
      inlineImages = imageUrls,
      modifier = if (onLinkClick != null) {
        // Keyed on text, so tap handling is set up again when the text changes; with no click
        // callback, no pointer handling is added.
        Modifier.pointerInput(text, LinkClickHandler(layoutResult, text, onLinkClick))
      } else {
        Modifier
      },
      onTextLayout = { layoutResult.value = it }
    )
    if (imageList != null) {
      LogoList(imageList)
    }
    if (linkList != null) {
      // A missing callback becomes a no-op, so the external links still render but do nothing when
      // tapped.
      ExternalLinkList(text, imageList, linkList, style, onLinkClick ?: {})
    }
  }
}

/**
 * Builds annotated text from the HTML plus extras and forwards it to HtmlText; compact removes the
 * blank lines between extras and the link underline.
 */
@Composable
fun ExpandableHtmlText(
  text: String,
  style: ParagraphTheme,
  color: Color = LocalThemeColors.current.primaryText,
  maxLines: Int = 2,
  expanded: Boolean,
  onExpandClick: () -> Unit,
  collapsible: Boolean = true,
  extras: List<ItemContent>,
  onLinkClick: ((String) -> Unit)? = null,
  imageList: List<ImageDescription>? = null,
  linkList: List<LinkContent>? = null,
  compact: Boolean = false,
) {
  val linkColor = LocalThemeColors.current.link
  val annotatedText = remember(text, expanded, extras, onLinkClick) {
    var parsed = HtmlParser.parseHtml(text)
    if (!expanded) {
      // Collapsed text drops its blank lines and keeps the styles of the lines it keeps
      val full = parsed
      // start tracks each line's offset in the unsplit text, so subSequence keeps that line's
      // spans. For example, "a\n\nb" takes "a" at 0, skips the empty line at offset 2 and takes
      // "b" at 3, giving "a\nb".
      var start = 0
      parsed = buildAnnotatedString {
        full.text.split("\n").forEach { line ->
          if (line.isNotBlank()) { if (length > 0) append("\n"); append(full.subSequence(start, start + line.length)) }
          // Adds one for the newline that split removed, also after blank lines, so later offsets
          // stay aligned.
          start += line.length + 1
        }
      }
    }
    val plainText = parsed.text
    buildAnnotatedString {
      // A blank body is dropped entirely, and hasText then suppresses the separator so the extras
      // start at the top.
      var hasText = true
      if (!plainText.isBlank()) {
        append(parsed)
      } else {
        hasText = false
      }
      if (extras.isNotEmpty()) {
        if (hasText) {
          append("\n\n")
        }
        // Image extras become inline-content placeholders keyed by imageId, or by an empty string
        // when it is null, matching the keys of imageUrls below.
        extras.forEachIndexed { index, item ->
          when (item) {
            is ImageContent -> appendInlineContent(item.imageId.orEmpty(), "[image]")
            is LinkContent -> {
              // With a callback, the annotation's own listener forwards the URL; without one the
              // listener is null and Compose's default URL handling applies.
              val listener = onLinkClick?.let { click ->
                LinkListenerAdapter { link -> click((link as LinkAnnotation.Url).url) }
              }
              // pushLink and pop bracket the styled text so the annotation covers exactly the
              // link's characters, which LinkClickHandler finds by offset.
              pushLink(LinkAnnotation.Url(item.url, linkInteractionListener = listener))
              val decoration = if (compact) TextDecoration.None else TextDecoration.Underline
              withStyle(SpanStyle(color = linkColor, textDecoration = decoration)) {
                append(item.text)
              }
              pop()
            }
            is TextContent -> append(item.text)
          }
          // Non-compact extras are separated by a blank line, with none after the last; compact
          // extras run together.
          if (!compact && index < extras.lastIndex) {
            append("\n\n")
          }
        }
      }
    }
  }

  val inlineImages = remember(extras) {
    extras.filterIsInstance<ImageContent>().map { InlineImage(it.imageId.orEmpty(), it.imageUrl.orEmpty()) }
  }
  // Maps each placeholder id to its URL; if two images share an id, the later one wins.
  val imageUrls = inlineImages.associate { it.id to it.url }

  HtmlText(
    text = annotatedText,
    imageUrls = imageUrls,
    style = style,
    color = color,
    maxLines = maxLines,
    expanded = expanded,
    onExpandClick = onExpandClick,
    collapsible = collapsible,
    onLinkClick = onLinkClick,
    imageList = imageList,
    linkList = linkList
  )
}

/**
 * Draws the link extras as a column of underlined, link-coloured text, each clickable and tagged
 * by index for tests.
 */
@Composable
fun ExternalLinkList(
  text: AnnotatedString,
  imageList: List<ImageDescription>?,
  linkList: List<LinkContent>,
  style: ParagraphTheme,
  onLinkClick: (String) -> Unit,
) {
  // Adds the 16dp gap only when body text or logos sit above the links.
  if (text.isNotBlank() || !imageList.isNullOrEmpty()) {
    Spacer(Modifier.height(16.dp))
  }
  Column(
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.Start
  ) {
    linkList.forEachIndexed { index, link ->
      StyledText(
        text = link.text,
        style = style,
        modifier = Modifier
          .testTag("HtmlTextExternalLink_$index")
          .clickable { onLinkClick(link.url) },
        color = LocalThemeColors.current.link,
        textDecoration = TextDecoration.Underline
      )
    }
  }
}

/**
 * Shows each image description as a 44dp logo with its caption beside it, with rows 14dp apart.
 */
@Composable
fun LogoList(list: List<ImageDescription>) {
  Column {
    list.forEachIndexed { index, item ->
      if (index > 0) {
        Spacer(Modifier.height(14.dp))
      }
      // Starts at one line and is updated from the caption's layout, which recomposes the row with
      // the matching alignment; it resets when the caption text changes.
      val lineCount = remember(item.text) { mutableIntStateOf(1) }
      // Multi-line captions align to the top of the logo
      val alignment = if (lineCount.intValue > 1) Alignment.Top else Alignment.CenterVertically
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = TextDimens.logoTopPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = alignment
      ) {
        ChipImageContent(
          image = item.imageUrl,
          "logo",
          "html_text_logo",
          Modifier.size(44.dp).testTag("HtmlTextLogoImage_$index")
        )
        StyledText(
          text = item.text,
          style = LocalSpacing.current.paragraph,
          modifier = Modifier.testTag("HtmlTextLogoText_$index"),
          color = LocalThemeColors.current.primaryText,
          onTextLayout = { lineCount.intValue = it.lineCount }
        )
      }
    }
  }
}
