/*
 * Turns an ad info object into JSON text that describes an ad fill: source id, placement id,
 * price, currency, and an optional origin and ad type. The JSON comes back either as a single
 * object or wrapped in a one-element array. The price goes in twice, as the raw number and as a
 * trimmed string from getString. Both builders return an empty string when info is null or
 * building throws. A separate lookup maps network firm ids to display names.
 */
package com.jp.upsdkplugin

import com.anythink.core.api.ATAdInfo

import org.json.JSONArray
import org.json.JSONObject

object UpSdkUtils {

    // 广告填充信息
    fun getOfferJson(
        info: ATAdInfo?,
        come: String? = null,
        adType: String? = null
    ): String {
        try {
            // A null info skips this block, so the method falls through to return an empty string.
            info?.let {
                val infoJson = JSONObject()
                infoJson.put("AdSourceId", it.adsourceId)
                infoJson.put("From", it.networkPlacementId)
                infoJson.put("price_int", it.ecpm)
                infoJson.put("price_string", getString(it.ecpm))
                infoJson.put("currency", it.currency)
                // Absent optional values leave their keys out entirely rather than writing null.
                if (come != null) {
                    infoJson.put("Come", come)
                }
                if (adType != null) {
                    infoJson.put("AdType", adType)
                }
                return infoJson.toString()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    // 广告填充信息
    fun getOfferJsonArray(
        info: ATAdInfo?,
        come: String? = null,
        adType: String? = null
    ): String {
        try {
            info?.let {
                val infoJsonArray = JSONArray()
                val infoJson = JSONObject()
                infoJson.put("AdSourceId", it.adsourceId)
                infoJson.put("From", it.networkPlacementId)
                infoJson.put("price_int", it.ecpm)
                infoJson.put("price_string", getString(it.ecpm))
                infoJson.put("currency", it.currency)
                if (come != null) {
                    infoJson.put("Come", come)
                }
                if (adType != null) {
                    infoJson.put("AdType", adType)
                }
                // Holds the same object that getOfferJson builds, wrapped as the only element of
                // an array.
                infoJsonArray.put(infoJson)
                return infoJsonArray.toString()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    fun getString(price: Double): String {
        var temp = price.toString()
        // Stripping runs only when a decimal point follows the first character, so trailing zeros
        // in strings without a point are kept.
        if (temp.indexOf(".") > 0) {
            // The end anchor makes this strip every trailing zero, so 2.50 becomes "2.5" and 3.0
            // becomes "3.".
            temp = temp.replace("0+?$".toRegex(), "")// 去掉多余的0
            // This finishes the 3.0 example, turning "3." into "3".
            temp = temp.replace("[.]$".toRegex(), "")// 如最后一位是.则去掉
        }
        return temp
    }

    // networkFirmId 转 Network名字
    fun parseToNetworkName(networkFirmId: Int?): String {
        // A null id returns this default.
        var network = "unknown"
        networkFirmId?.let {
            network = when (networkFirmId) {
                1 -> "Facebook"
                2 -> "Admob"
                5 -> "Applovin"
                6 -> "Mintegral"
                11 -> "Ironsource"
                12 -> "Unity"
                13 -> "Vungle"
                14 -> "AdColony"
                37 -> "Fyber"
                9 -> "Chartboost"
                24 -> "Maio"
                50 -> "Pangle"
                66 -> "TopOn Adx"
                else -> {
                    // Ids with no mapping come back as their decimal text, so 8 yields "8".
                    networkFirmId.toString()
                }
            }
        }
        return network
    }
}
