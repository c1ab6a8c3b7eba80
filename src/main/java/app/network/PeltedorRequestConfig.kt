/*
 * Base request settings that subclasses extend. path and cachePolicy default to null, while params
 * and headers throw NullPointerException unless overridden, and PeltedorNetworkRequest reads both.
 */
package app.network

import android.content.Context
import com.fentavio.peltedor.BaseInit
import app.network.request.InternalData
import app.network.request.RequestType

open class PeltedorRequestConfig(val context: Context?, val peltedorInit: BaseInit, val endpoint: String?, val requestType: RequestType, val internalData: InternalData?) {
    open val path: String?
        get() = null

    open val params: Map<String, Any>
        get() = throw NullPointerException()

    open val headers: Map<String, String>
        get() = throw NullPointerException()

    open val cachePolicy: InternalData?
        get() = null
}
