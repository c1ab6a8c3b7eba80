/*
 * Supplies a tinted header logo composable and a ConsentManager extension that treats a bucket as
 * allowed only when its category's status is exactly Allowed, so Unknown or any other status
 * counts as not allowed.
 */
package app.consent

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.welnevio.android.R

/**
 * The content description is the header description string, formatted with the app name string as
 * its argument.
 */
@Composable
internal fun AppHeaderIcon(tintColor: Color, modifier: Modifier) =
    Icon(
        painter = painterResource(R.drawable.logo),
        contentDescription = stringResource(
            R.string.app_header_icon_content_description,
            stringResource(R.string.app_name_next)
        ),
        modifier = modifier,
        tint = tintColor
    )

/**
 * Checks if the consent category of a specific consent bucket is allowed.
 */
fun ConsentManager.isAllowed(consentBucket: ConsentBucket): Boolean =
    getConsentStatus(consentBucket.category) == ConsentStatus.Allowed
