package app.rendavo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Event kinds of a Rendavo request, under the names EventTypeDescriptor gives them. */
@Serializable
enum class RendavoEventType {
    @SerialName("rendavo:context:ProductView") PRODUCT_VIEW,
    @SerialName("rendavo:context:PageView") PAGE_VIEW,
    @SerialName("rendavo:decision:DecisionRequest") DECISION_REQUEST,
    @SerialName("rendavo:context:Cart") CART,
}

/** Page kinds of a page-view event, under the names PageTypeDescriptor gives them. */
@Serializable
enum class RendavoPageType {
    @SerialName("productPage") PRODUCT_PAGE,
    @SerialName("shoppingBag") SHOPPING_BAG,
    @SerialName("sofas") SOFAS,
}

/** Action kinds a decision request asks for, under the names ActionTypeDescriptor gives them. */
@Serializable
enum class RendavoActionType {
    @SerialName("rendavo:action:OmnichannelJson") JSON,
    @SerialName("rendavo:action:OmnichannelRecommendation") RECOMMENDATION,
}

typealias ActionType = RendavoActionType

typealias RendavoAction = Action
