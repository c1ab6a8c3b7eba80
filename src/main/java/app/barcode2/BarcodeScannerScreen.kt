/*
 * Builds the scanner's top bar: a centre-aligned Material 3 app bar with a full-width divider
 * below, coloured from the app palette. A helper turns a drawable id and a string id into a
 * clickable icon.
 */
package app.barcode2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.ClickableCard
import app.theme.ThemeUtils.LocalPalette as LocalAppColors

/**
 * Actions default to an empty composable, so callers may give only a title and a navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun BarcodeScannerScaffold(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit = BarcodeScannerDefaults.defaultContent
) {
    Column {
        // Zero window insets keep the bar from adding status-bar padding. The palette background
        // applied before the 8 dp padding shows in that margin around the bar's container. The
        // actions slot supplies a RowScope, so TopBarContent adapts the plain actions composable
        // to it.
        CenterAlignedTopAppBar(
            title = title,
            modifier = modifier
                .background(LocalAppColors.current.background)
                .padding(horizontal = 8.dp),
            navigationIcon = navigationIcon,
            actions = { TopBarContent(actions)(this) },
            windowInsets = WindowInsets(0, 0, 0, 0),
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = LocalAppColors.current.topBarBackground,
                navigationIconContentColor = LocalAppColors.current.topBarIcon,
                titleContentColor = LocalAppColors.current.topBarTitle
            )
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.divider
        )
    }
}

/**
 * icon must be a drawable id and contentDescription a string id; both are resolved on each
 * composition.
 */
@Composable
public fun ClickableIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: Int,
    contentDescription: Int
) {
    ClickableCard(onClick = onClick,
        modifier, content = {
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(contentDescription)
            )
        })
}
