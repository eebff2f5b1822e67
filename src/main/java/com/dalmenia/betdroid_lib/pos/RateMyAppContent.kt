/*
 * Builds a map of parameters from the "strings" field of the given JSON object, read through
 * SitecoreFields; if a JSONException is thrown, the map keeps its initial empty value and only the
 * stack trace is printed.
 */
package com.dalmenia.betdroid_lib.pos

import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreFields
import com.dalmenia.betdroid_lib.pos.sitecore.SitecoreUtil
import org.json.JSONException
import org.json.JSONObject

class RateMyAppContent(jsonObject: JSONObject) {
    var parameters: HashMap<String, String> = HashMap()
        private set

    init {
        try {
            val sFields = SitecoreFields(jsonObject)
            parameters =
                SitecoreUtil.getAllKeysInParameters(sFields.getFieldContent("strings"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
