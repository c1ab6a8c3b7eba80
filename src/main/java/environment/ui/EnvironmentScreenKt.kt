package environment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.debugconsole.EnvironmentInfo
import app.models.APIRoute

/**
 * Lists one environment's routes with a text filter. Tapping a row only marks it; nothing is
 * reported until Select is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnvironmentScreen(
    environment: EnvironmentInfo,
    modifier: Modifier,
    onBackClicked: () -> Unit,
    collapse: () -> Unit,
    content: ((EnvironmentInfo, APIRoute) -> Unit)?,
) {
  val currentEnvironment = environment.currentUrl
  // remember, not rememberSaveable, so the filter text is lost on configuration change.
  val filteredEntries = remember {
    mutableStateOf("")
  }

  val entries =
    environment.options

  // Recomputed when options or currentUrl change; null if no option's value equals currentUrl.
  val entry =
    remember(entries, currentEnvironment) {
      entries.find {
        it.value == currentEnvironment
      }
    }
  // Keyless remember: the initial entry is captured once, so later changes to currentUrl or
  // options don't reset the user's choice.
  val selectedEntry = remember {
    mutableStateOf(entry)
  }

  // A blank filter (empty or whitespace) shows every option. Otherwise it is a case-insensitive
  // substring match on title or value, with null read as "". Example: "stag" matches title
  // "Staging".
  val entriesFilter =
    if (!filteredEntries.value.isBlank()) {
      entries.filter {
        (it.title
          ?: "").contains(
          filteredEntries.value,
          ignoreCase = true,
        ) ||
            (it.value
              ?: "").contains(
              filteredEntries.value,
              ignoreCase = true,
            )
      }
    } else {
      entries
    }

  Scaffold(
    modifier = modifier,
    topBar = {
      TopAppBar(
        title = { Text(text = environment.type.name) },
        navigationIcon = {
          IconButton(onClick = onBackClicked) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
          }
        },
        actions = {
          IconButton(onClick = collapse) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
          }
        },
      )
    },
  ) { padding ->
    Column(modifier = Modifier.padding(padding)) {
      OutlinedTextField(
        value = filteredEntries.value,
        onValueChange = { filteredEntries.value = it },
        modifier = Modifier.fillMaxWidth(),
      )

      // The selection lives outside the filtered list, so a selected entry hidden by the filter
      // stays selected and is still what Select reports.
      EnvironmentList(
        Modifier.weight(1f),
        entriesFilter,
        selectedEntry.value,
      ) {
        selectedEntry.value = it
      }

      EnvironmentSelector(
        Modifier,
      ) {
        // Does nothing when no entry is selected or content is null.
        selectedEntry.value?.let { content?.invoke(environment, it) }
      }
    }
  }
}

@Composable
private fun EnvironmentList(
  modifier: Modifier,
  entries: List<APIRoute>,
  selectedEntry: APIRoute?,
  onEntryClick: (APIRoute) -> Unit,
) {
  Box(
    modifier =
      modifier
        .fillMaxSize()
        .background(androidx.compose.ui.graphics.Color.LightGray),
    contentAlignment = Alignment.BottomCenter,
  ) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
      // The filtered list is passed as both lists, so the divider is dropped after the last
      // visible row, not the last option.
      val itemContent = EnvironmentItemContent(entries, selectedEntry, onEntryClick, entries)
      items(entries.size) { index ->
        itemContent(this, index)
      }
    }
  }
}

@Composable
fun EnvironmentSelector(
  modifier: Modifier,
  onEnvironmentSelected: () -> Unit,
) {
  Column(modifier = modifier) {
    Button(
      onClick = { onEnvironmentSelected() },
      modifier =
        modifier
          .fillMaxWidth()
          .padding(16.dp)
          .height(44.dp),
      shape = RoundedCornerShape(22.dp),
      colors =
        ButtonDefaults.buttonColors(
          containerColor = MaterialTheme.colorScheme.primary,
          contentColor = MaterialTheme.colorScheme.onPrimary,
        ),
    ) {
      Text(text = "Select")
    }
  }
}
