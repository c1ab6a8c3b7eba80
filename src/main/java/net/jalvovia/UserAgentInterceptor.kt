/*
 * Sets a User-Agent built from the build config on every outgoing request, then passes the request
 * down the chain.
 */
package net.jalvovia

import app.config2.AppBuildConfig
import okhttp3.Headers as HttpHeaders
import okhttp3.Interceptor as RequestInterceptor
import okhttp3.Interceptor.Chain as InterceptorChain
import okhttp3.Response as HttpResponse
import useragent.UserAgents
import java.io.IOException

/**
 * 用户代理拦截器
 */
class UserAgentInterceptor(val context: AppBuildConfig) : RequestInterceptor {
    @Throws(IOException::class)
    override fun intercept(chain: InterceptorChain): HttpResponse {
        // The value is rebuilt on every call. Because it was set just above, get does not return
        // null here.
        val userAgent =
            HttpHeaders.Builder().set("User-Agent", UserAgents.create(context)).build()
        // The new request keeps its headers and has User-Agent set.
        val newRequest = chain.request().newBuilder().header("User-Agent", userAgent.get("User-Agent")!!).build()
        return chain.proceed(newRequest)
    }
}
