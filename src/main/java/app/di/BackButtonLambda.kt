/*
 * Supplies Koin definitions for a recent-searches source and an e-pin tracker, and composable
 * lambdas for app-bar back content. Each definition runs against the resolving scope, so every
 * bare get() picks its dependency by the expected parameter type.
 */
package app.di

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.epin.EpinTracker
import app.search2.RecentSearchesRepository
import app.search2.RecentSearchesSource
import app.prefs.SharedPrefsStore
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import uk.co.welnevio.android.R

/**
 * Stores the recent searches as a List<String> through SharedPrefsStore. androidApplication()
 * needs Koin to be started with an Android context.
 */
internal val recentSearchesDefinition: Definition<RecentSearchesSource> = {
  RecentSearchesRepository(
    get(),
    SharedPrefsStore(
      androidApplication(),
      serializer = ListSerializer(String.serializer()),
      format = get(),
    ),
  )
}

internal val epinTrackerDefinition: Definition<EpinTracker> = {
  EpinTracker(get())
}

internal val emptyBackButtonContent: @Composable () -> Unit = {}

/**
 * size(44.dp) comes before padding(10.dp), so the 44dp box draws a 24dp icon (44 - 2*10).
 * Color.Unspecified keeps the drawable's own colours.
 */
internal val backButton: @Composable () -> Unit = {
  Icon(
    painterResource(R.drawable.arrow_left_android_m_default),
    "Back Button",
    Modifier.testTag("APP_BAR_BACK_BUTTON").size(44.dp).padding(10.dp),
    Color.Unspecified,
  )
}
