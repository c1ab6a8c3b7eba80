/*
 * Provides a screen for editing the persona text: a top bar with back and close actions over
 * content drawn by ConfigTextFieldContent. PersonaSearchScaffold keeps the edited text in
 * remembered state seeded from currentPersona. It passes that state and onValueChange to the
 * content, and its two callbacks to CenteredTopBar. ToolbarBackButton is the back control used by
 * this top bar and by the context screen's top bar.
 */
@file:JvmName("PersonaScreens")
package app.launchdarkly.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ToolbarBackButton(
    modifier: Modifier,
    onBackClicked: () -> Unit
) {
    Column(modifier = modifier) {
        // The button fills the width offered to it and is 44dp tall inside 16dp padding on each
        // side. It takes the theme's primary and onPrimary colours. RoundedCornerShape(22) reads
        // 22 as a percent of the shorter side.
        Button(
            onClick = { onBackClicked() },
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(44.dp),
            shape = RoundedCornerShape(22),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        ) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}

@Composable
fun PersonaSearchScaffold(
    currentPersona: String,
    modifier: Modifier,
    onBackClicked: () -> Boolean,
    collapse: () -> Unit,
    onValueChange: (String)-> Unit,
) {

    // remember has no key, so this state keeps its first value across recompositions. A later
    // change of currentPersona does not reset text already held here.
    val valueState = remember { mutableStateOf(currentPersona) }

    // The lambda's argument is Scaffold's inner padding, passed on so the content can clear the
    // top bar.
    Scaffold(
        modifier = modifier,
        topBar = { CenteredTopBar(onBackClicked, collapse) },
        content = {
            ConfigTextFieldContent(it, onValueChange, valueState)
        }
    ) // end Scaffold
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CenteredTopBar(onNavClick: () -> Boolean,
                   onCloseClick: () -> Unit) {
    // Matches ContextTopBar except for the title, and again drops the back button's Boolean
    // result.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = "Customize Persona",
            )
        },
        navigationIcon = {
            ToolbarBackButton(onBackClicked = { onNavClick() }, modifier = Modifier)
        },
        actions = {
            IconButton(onClick = { onCloseClick() }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.LightGray,
            navigationIconContentColor = Color.DarkGray,
            titleContentColor = Color.DarkGray,
            actionIconContentColor = Color.DarkGray
        )
    )
}
