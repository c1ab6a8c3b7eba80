package app.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.informationstyle.InformationLayoutStyle

/** An information view: title, subtitle and, when there is one, the link (a button), in a centred column. */
@Composable
fun InformationLayout(
    modifier: Modifier,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    link: (@Composable () -> Unit)?,
    style: InformationLayoutStyle,
) = Column(modifier, verticalArrangement = Arrangement.spacedBy(style.spacing), horizontalAlignment = Alignment.CenterHorizontally) {
    title()
    subtitle()
    link?.invoke()
}
