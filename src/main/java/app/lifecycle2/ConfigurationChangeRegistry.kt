/*
 * Declares adding and removing Consumer listeners that receive Configuration values.
 */
package app.lifecycle2

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationChangeRegistry {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
