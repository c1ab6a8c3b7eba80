package pdp.repo

import app.pdp.mapper.SofaFlags
import sofa.models.SofaConfiguration

/**
 * Repository for fetching SOFA content.
 */
interface SofaContentRepository {
    /**
     * Fetches content for the given url; label is passed on to the mapping.
     */
    suspend fun getSofaContent(url: String, label: SofaFlags): Result<SofaConfiguration>
}
