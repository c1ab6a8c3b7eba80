package appicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.welnevio.android.R

/** The icon of a top app bar's action button (topAppBarAction): the close icon. */
val ActionIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, stringResource(R.string.close)) }
