package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import org.json.JSONException
import org.json.JSONObject

/**
 * Sorts by "name" ignoring case, since both names are lowercased first.
 */
class NameSortComparator : Comparator<JSONObject> {
    override fun compare(o1: JSONObject, o2: JSONObject): Int {
        // An unreadable name stays empty, so if the first read fails the pair compares as equal
        // (0).
        var name1 = ""
        var name2 = ""

        // If the first name can't be read, the second one is not read either
        try {
            name1 = o1.getString("name").lowercase()
            name2 = o2.getString("name").lowercase()
        } catch (e: JSONException) {
            OTLogger.h("TVSdkList", "error while sorting VL json object lists,err : $e")
        }

        return name1.compareTo(name2)
    }
}
