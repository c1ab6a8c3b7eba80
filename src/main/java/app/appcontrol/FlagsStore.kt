package app.appcontrol

import app.config.CmsContentConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The starting values hold until a sync function writes a new one. Every state is publicly
 * writable.
 */
object FlagsStore : FlagStateFlows {
    val int9State = MutableStateFlow(9)
    /**
     * Only int9Flow, int5Flow and boolFlow1 are exposed through FlagStateFlows.
     */
    override val int9Flow = int9State.asStateFlow()

    val int0State = MutableStateFlow(0)
    val int0Flow = int0State.asStateFlow()

    val int10State = MutableStateFlow(10)
    val int10Flow = int10State.asStateFlow()

    val int5State = MutableStateFlow(5)
    override val int5Flow = int5State.asStateFlow()

    val boolState1 = MutableStateFlow(false)
    override val boolFlow1 = boolState1.asStateFlow()

    val boolState2 = MutableStateFlow(false)
    val boolFlow2 = boolState2.asStateFlow()

    val enumState = MutableStateFlow(CmsContentConfig.DEFAULT)
    val enumFlow = enumState.asStateFlow()

    val boolState3 = MutableStateFlow(false)
    val boolFlow3 = boolState3.asStateFlow()

    /** The product list flags: try-on quick look, and the category product list off or kept to sofa paths. */
    val appTryOnQuickLookAIMClothingFlag = MutableStateFlow(false)
    val catPlpDisabledFlag = MutableStateFlow(false)
    val catPlpRestrictedFlag = MutableStateFlow(true)

    /** The PDP's discount labels (a style's markdown style on its summary); off until a flag turns it on. */
    val discountLabelsFlag = MutableStateFlow(false)

    /** E-PIN links open My Account instead of the e-PIN screen for a logged-in customer. */
    var forceEditPin = false
}
