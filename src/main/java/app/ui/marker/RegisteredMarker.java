/*
 * Memberless final class whose only content is a SuppressLint("Registered") annotation.
 */
package app.ui.marker;

import android.annotation.SuppressLint;

@SuppressLint("Registered")
public final class RegisteredMarker {
}
