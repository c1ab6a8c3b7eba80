package app.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.text.StyledText

/** The text of an information view's line: the text with its style and colour. */
typealias InformationText = TextInfo

/** An information view's title line, centred. */
@Composable
fun InformationViewTitle(title: InformationText) =
    StyledText(title.text, title.textStyle, Modifier.testTag("information_view_title"), title.textColor, textAlign = TextAlign.Center)

/** An information view's subtitle line, centred. */
@Composable
fun InformationViewSubtitle(subtitle: InformationText) =
    StyledText(subtitle.text, subtitle.textStyle, Modifier.testTag("information_view_subtitle"), subtitle.textColor, textAlign = TextAlign.Center)
