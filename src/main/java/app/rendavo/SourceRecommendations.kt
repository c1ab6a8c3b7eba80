package app.rendavo

import app.pdp.state.Recommendations

/** The recommendation lists that one source gives for a request. */
typealias SourceRecommendations = List<Recommendations>
