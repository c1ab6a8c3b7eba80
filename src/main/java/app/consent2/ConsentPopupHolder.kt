package app.consent2

import app.content.ContentLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * One instance, built on first access, is shared by every CloseButtonContent call.
 */
object ConsentPopupHolder
{
    // Composable content shown inside the close button of the top bar.
    @JvmField
    val popupContent = ComposableLambdaImpl(-2146986899, false, ContentLambda(2));
}
