package app.urlroute

import android.net.Uri

object BrandDomainMatcher {

    val totalPlatformSchemes = setOf("brandonetotalplatform", "brandtwototalplatform", "brandthreetotalplatform")

    val brandDomains = setOf(
        "brandone-uk.example", "brandone-direct.example", "brandone-il.example", "brandone-de.example", "brandone-ie.example",
        "brandone-sa.example", "brandone-au.example", "brandone-ae.example", "brandone-ua.example", "brandone-mx.example", "brandone-us.example",
        "brandone-sg.example", "brandone-tw.example", "brandone-at.example", "brandone-az.example", "brandone-ee.example",
        "brandone-fi.example", "brandone-lv.example", "brandone-lt.example", "brandone-lu.example", "brandone-mt.example",
        "brandone-no.example", "brandone-pl.example", "brandone-ro.example", "brandone-si.example", "brandone-es.example", "brandone-se.example",
        "brandone-om.example", "brandone-qa.example", "brandtwo.example",
        "brandthree-uk.example", "brandthree-ie.example"
    )

    fun isExternal(url: Uri): Boolean {
        // A missing host or scheme returns true.
        val host = url.host ?: return true
        val scheme = url.scheme ?: return true

        // Total platform schemes match without checking the host
        if (scheme in totalPlatformSchemes) return true

        return brandDomains.any { host == it || host.endsWith(".$it") }
    }

}

/** Whether the app's router takes [this] link: the brands' domains and app schemes, and links with no host or scheme. */
val Uri.isRoutable: Boolean get() = BrandDomainMatcher.isExternal(this)
