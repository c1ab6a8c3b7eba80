package app.shoppingbag.dto

import totalplatform.agents.bag.models.api.shoppingbag.ChargeIncentiveDTO

/** The names the bag's content DTO and state give its DTOs. */
typealias ChargeIncentive = ChargeIncentiveDTO
typealias PromotionDto = PromotionDTO
typealias ShoppingBagCmsDto = ShoppingBagCmsDTO
