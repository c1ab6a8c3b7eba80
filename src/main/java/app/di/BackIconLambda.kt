/*
 * Supplies the Koin definition for suggested searches, a 24dp back icon and a composable that
 * emits nothing.
 */
package app.di

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.evvoro.api.ContentService
import app.network4.ApiType
import app.network.createNetwork
import app.search2.SuggestedSearchesRepository
import app.search2.SuggestionsSource
import org.koin.core.definition.Definition
import uk.co.welnevio.android.R

/**
 * Reads the content config's base URL when the definition runs. AppModule registers it as scoped,
 * so that URL stays fixed for the life of the scope.
 */
internal val suggestedSearchesDefinition: Definition<SuggestedSearchesRepository> = {
  val contentService = get<ContentService>()
  SuggestedSearchesRepository(
    contentService.getConfig().baseUrl().createNetwork(ApiType.SearchSuggestions),
    get(),
  )
}

internal val emptySuggestionsContent: @Composable () -> Unit = {}

/**
 * Unlike backButton, it has no padding and no test tag, so the icon fills its 24dp box.
 */
internal val backIcon: @Composable () -> Unit = {
  Icon(
    painterResource(R.drawable.arrow_left_android_m_default),
    "Back Icon",
    Modifier.size(24.dp),
    Color.Unspecified,
  )
}
