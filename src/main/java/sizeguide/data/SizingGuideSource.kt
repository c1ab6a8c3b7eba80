/*
 * Contract for loading a size guide by id and checking whether one exists.
 */
package sizeguide.data

import app.providers.SizingGuide

interface SizingGuideSource {
    suspend fun getSizeGuide(id : String) : Result<SizingGuide>

    suspend fun isSizeGuideAvailable(id : String) : Boolean
}
