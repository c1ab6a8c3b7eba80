// Stand-in for the Facebook SDK's on-device model runner (R8 name app.model.MtmlBridge), which the
// build doesn't carry: the SDK downloads no model here, so no feature has a model to run and each
// call answers null, as the SDK does before its models are loaded.
package app.model

object MtmlBridge {
    enum class Feature { MTML_INTEGRITY_DETECT }

    @JvmStatic
    fun run(feature: Feature, denses: Array<FloatArray>, texts: Array<String?>): Array<String?>? = null
}
