package app.recommendations.model

/** Where a recommendations carousel or credit banner is shown; its request is built for it. */
enum class RecommendationPlacement { PDP, SOFA_PDP, BAG }
