package welviza

import app.cms.modules.ThreeStepConfig
import product.models.TaglineSizeConfig

/**
 * Read-only view of the product page settings. Every member is a val, so code that holds only this
 * interface can read the values but cannot assign them.
 */
interface WelviZaView {
    val isFlagA: Boolean
    val isFlagB: Boolean
    val stringC: String
    val isFlagD: Boolean
    val intE: Int
    val isFlagF: Boolean
    val isFlagG: Boolean
    val stringH: String
    val isFlagI: Boolean
    val isFlagJ: Boolean
    val isFlagK: Boolean
    val isFlagL: Boolean
    val isFlagM: Boolean
    val intN: Int
    val stringO: String
    val stringP: String
    /**
     * Unlike the flags, this is a whole settings object rather than a single switch.
     */
    val taglineSizing: TaglineSizeConfig
    val stringR: String
    val isFlagS: Boolean
    val isFlagT: Boolean
    val isFlagU: Boolean
    val isFlagAa: Boolean
    val configB: ThreeStepConfig
    val isFlagC: Boolean
    val stringD: String
    val stringE: String
    val isFlagF2: Boolean
    val isFlagG2: Boolean
    val isFlagH: Boolean
    val isFlagI2: Boolean
    val isCategoryPillsEnabled: Boolean
    val isEarlySaleActive: Boolean
    val isSocialPdpEnabled: Boolean
    val stringJ: String
    val isFlagK2: Boolean
    val stringL: String
    val isFlagM2: Boolean
    val isFlagN: Boolean
    val isFlagO: Boolean
    val isFlagP: Boolean
    val isFlagQ: Boolean
    val stringR2: String
    val isFlagS2: Boolean
    val intT: Int
    val stringU: String
    val isFlagV: Boolean
    val isFlagW: Boolean
    val isFlagX: Boolean
    val isFlagY: Boolean
    val stringZ: String
}
