package app.consent2

import app.content.ContentLambda
import s3.i_2

/**
 * One instance, built on first access, is shared by every CloseButtonContent call.
 */
object ConsentPopupHolder
{
    // Composable content shown inside the close button of the top bar.
    @JvmField
    val popupContent = i_2(-2146986899, false, ContentLambda(2));
}
