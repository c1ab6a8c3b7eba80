/*
 * Builds reusable lambdas: a composable factory for size dropdown rows, and a Koin definition that
 * returns the captured context as an Application. sizeDropdownRow returns a composable that lays
 * out the caller's content in a full-width padded row, vertically centred, and ends it with a 24dp
 * chevron.
 */
package app.chip

import android.app.Application
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uk.co.welnevio.android.R

// Row with the given content followed by the dropdown chevron
fun sizeDropdownRow(content: @Composable RowScope.() -> Unit): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Caller content is emitted first, so the chevron always sits at the row's trailing end.
        content()
        // The chevron's contentDescription comes from a string resource, so accessibility services
        // announce it.
        Image(
            painter = painterResource(R.drawable.chevron_down_m_default),
            contentDescription = stringResource(R.string.choose_size_dropdown),
            modifier = Modifier.size(24.dp)
        )
    }
}

// Koin definition exposing the context as the Application
fun applicationDefinition(context: Context): Scope.(ParametersHolder) -> Application = {
    context as Application
}
