/*
 * Holds a Context in a public property and adds nothing else.
 */
package app.biometricauth

import android.content.Context

class ContextHolder(val context: Context) {

}
