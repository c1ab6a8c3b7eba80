package branch

import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * Holds the deep-link data of the latest Branch session, which BranchInitCallback stores when a
 * session opens with a payload.
 */
class BranchRepository {
    @JvmField
    val state = MutableStateFlow<JSONObject?>(null)
}
