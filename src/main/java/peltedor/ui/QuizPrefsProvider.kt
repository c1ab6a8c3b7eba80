/*
 * Opens the private SharedPreferences file "stryly-quiz-results" on each call; the platform
 * returns the same instance for a given name.
 */
package peltedor.ui

import android.content.Context
import android.content.SharedPreferences

class QuizPrefsProvider(private val context: Context) : Function0<SharedPreferences> {
    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences("stryly-quiz-results", Context.MODE_PRIVATE)
    }
}
