package app.ui.buttons

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line search box of a list: [placeholder] while empty, [icon] at its start. */
@Composable
fun searchBar(query: String, onQueryChange: (String) -> Unit, modifier: Modifier, placeholder: @Composable () -> Unit, icon: @Composable () -> Unit) {
    OutlinedTextField(query, onQueryChange, modifier, placeholder = placeholder, leadingIcon = icon, singleLine = true)
}
