/*
 * Renders one sofa content section in a lazy list. It takes sections[index], maps it to display
 * info and shows it. Dimensions are added when the section asks for them, and a divider when
 * showIcon is set.
 */
package app.pdp.sofa

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import androidx.compose.material3.HorizontalDivider
import sofa.models.SelectedSwatchInformation
import sofa.models.SofaContent
import sofa.models.SofaDimensions

@Composable
fun LazyItemScope.SofaLinksSection(
    sections: List<SofaContent>,
    expandedKeys: List<String>,
    details: SelectedSwatchInformation?,
    title: String?, style: SofaDimensions?,
    showIcon: Boolean,
    linkLabel: String,
    index: Int
) {
    val mapped = sections[index]

    // The mapper is rebuilt only when expandedKeys or details change; a change in linkLabel, index
    // or sections alone keeps the old info.
    val info by remember(expandedKeys, details) {
        derivedStateOf(
            SofaContentMapper(
                linkLabel,
                index,
                mapped,
                details
            )
        )
    }
    showSofaContent(mapped, info)

    // Dimensions appear only for the first item, and only with a non-blank title.
    if (mapped.showDimension && index == 0 && !title.isNullOrBlank()) {
        showDimensions(
            Modifier.fillMaxWidth(),
            title, style
        )
    }

    if (showIcon)
        HorizontalDivider(
            Modifier.padding(top = 16.dp, bottom = 16.dp),
            1.dp,
            ThemeUtils.LocalPalette.current.divider
        )
}
