/*
 * Pairs a request type with an optional cache policy and adds no behaviour.
 */
package app.network

import app.network.request.InternalData
import app.network.request.RequestType

internal class RequestPolicy(val requestType: RequestType, val cachePolicy: InternalData?)
