/*
 * Supplies the environment picker's scrolling list and a full-width Done button bar.
 * EnvironmentList composes one ConfigItemContent row per Environment, and only for rows in view.
 * It passes the whole list to every row so that each row can decide whether to draw its divider.
 * BackButtonBar only forwards taps to its caller's callback.
 */
package app.launchdarkly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.config.Environment
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color

@Composable
public fun BackButtonBar(modifier: Modifier, onClick: () -> Unit) {
    Column(modifier = modifier) {
        // The caller's modifier is applied to the outer Column and again to the Button, which adds
        // 16 dp padding and a 44 dp height. RoundedCornerShape(22) takes a percent, so at a 44 dp
        // height the corners round to about 9.7 dp.
        Button(
            onClick = { onClick() },
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(44.dp),
            shape = RoundedCornerShape(22),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
            content = { Text("Done", style = MaterialTheme.typography.labelLarge) }
        )
    }
}

/**
 * Scrolling list of environments on the light grey background. Only visible rows are composed.
 */
@Composable
public fun EnvironmentList(
    selectedKey: String,
    items: List<Environment>,
    onItemClick: (Environment) -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.LightGray, RectangleShape)
    ) {
        // A fresh Modifier is used here so the caller's modifier, including any scaffold padding,
        // is applied once, on the Box.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Every row receives the full list and searches it for its own position. An empty list
            // draws only the grey box.
            items(items) { environment ->
                ConfigItemContent(
                    environment = environment,
                    selectedKey = selectedKey,
                    onItemClick = onItemClick,
                    allItems = items
                )
            }
        }
    }
}
