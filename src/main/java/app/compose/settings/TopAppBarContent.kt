/*
 * Top-bar pieces for the country data source screen: a title lambda, and a RowScope extension that
 * draws a down-arrow button labelled "Collapse" and calls onBack when it is tapped.
 */
package app.compose.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val countryDataSourceTitle: @Composable () -> Unit = { Text("Country Data Source") }

@Composable
fun RowScope.TopAppBarContent(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = "Collapse")
    }
}
