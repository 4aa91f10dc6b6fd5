/*
 * Turns JSON payloads sent from the web page into analytics models. Required fields are read with
 * plain getters, so a missing one throws JSONException to the caller. Optional fields go through
 * tryGet, tryGetDouble and tryGetInt, which log the failure and fall back to an empty string, to
 * null, or to a null items array that callers turn into an empty list.
 */
package com.lansafen.mobile.features.web_view

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.AnalyticsProductItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * value, currency and transaction_id are required; the four other strings default to "" and a
 * missing items key yields an empty list.
 */
fun parsePurchaseEvent(eventJson: JSONObject): AnalyticsEvent.PurchaseEvent {
    return AnalyticsEvent.PurchaseEvent(
        value = eventJson.getDouble("value"),
        currency = eventJson.getString("currency"),
        transactionId = eventJson.getString("transaction_id"),
        affiliation = eventJson.getStringOrEmpty("affiliation"),
        paymentType = eventJson.getStringOrEmpty("payment_type"),
        orderType = eventJson.getStringOrEmpty("order_type"),
        hashedOrderEmail = eventJson.getStringOrEmpty("hashedOrderEmail"),
        items = eventJson.getItemsArray()?.let { parseProductItems(it) }.orEmpty()
    )
}

/**
 * Builds one item per array element, in order; a non-object element or a missing item_name or
 * item_id throws, which fails the whole event. Example: {"item_name":"A","item_id":"1"} gives null
 * price and quantity and all other strings empty.
 */
fun parseProductItems(itemsJson: JSONArray): ArrayList<AnalyticsProductItem> {
    return ArrayList<AnalyticsProductItem>().apply {
        repeat(itemsJson.length()) { index ->
            val jsonObject = itemsJson.getJSONObject(index)
            add(
                AnalyticsProductItem(
                    name = jsonObject.getString("item_name"),
                    sku = jsonObject.getString("item_id"),
                    price = jsonObject.tryGetDouble(JSONObject::getDouble),
                    brand = jsonObject.getStringOrEmpty("item_brand"),
                    category = jsonObject.getStringOrEmpty("item_category"),
                    variant = jsonObject.getStringOrEmpty("item_variant"),
                    quantity = jsonObject.tryGetInt(JSONObject::getInt),
                    secondCategory = jsonObject.getStringOrEmpty("item_category_2"),
                    thirdCategory = jsonObject.getStringOrEmpty("item_category_3"),
                    fourthCategory = jsonObject.getStringOrEmpty("item_category_4")
                )
            )
        }
    }
}

fun JSONObject.getItemsArray(): JSONArray? {
    return tryGet(
        resultProvider = { getJSONArray("items") },
        errorMessage = { "Failed to read JSONArray from items. JSON = $this" },
        default = { null }
    )
}

fun JSONObject.getStringOrEmpty(key: String): String {
    return tryGet(
        resultProvider = { getString(key) },
        errorMessage = { "Failed to read String from $key. JSON = $this" },
        default = { "" }
    )
}

/**
 * Runs resultProvider and, on JSONException only, logs the message built from the exception and
 * returns default(); other exception types propagate.
 */
private inline fun <T> JSONObject.tryGet(
    resultProvider: JSONObject.() -> T,
    errorMessage: JSONObject.(JSONException) -> String,
    default: () -> T
): T {
    return try {
        resultProvider()
    } catch (exception: JSONException) {
        ABLogger.errorWithThrowable(errorMessage(exception), exception)
        default()
    }
}

/**
 * Reads the "price" key with the passed getter, returning null instead of throwing when the key is
 * missing or cannot be read as a double.
 */
private inline fun JSONObject.tryGetDouble(
    resultProvider: JSONObject.(String) -> Double
): Double? {
    return try {
        resultProvider("price")
    } catch (exception: JSONException) {
        ABLogger.errorWithThrowable("Failed to read Double from price. JSON = $this", exception)
        null
    }
}

/**
 * Works like tryGetDouble, but for the "quantity" key as an Int.
 */
private inline fun JSONObject.tryGetInt(
    resultProvider: JSONObject.(String) -> Int
): Int? {
    return try {
        resultProvider("quantity")
    } catch (exception: JSONException) {
        ABLogger.errorWithThrowable("Failed to read Int from quantity. JSON = $this", exception)
        null
    }
}
