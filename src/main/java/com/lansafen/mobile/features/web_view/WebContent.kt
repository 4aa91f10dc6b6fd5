/*
 * Describes what the web view shows: either a URL with extra request headers, or inline data with
 * an optional base URL. Both variants compare by value rather than by identity, with hashCode kept
 * consistent with equals.
 */
package com.lansafen.mobile.features.web_view

sealed class WebContent {
    class Url(
        val url: String,
        val additionalHttpHeaders: Map<String, String>,
    ) : WebContent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Url) return false

            // Two Url values are equal only if both the URL and the header map match, so the same
            // URL with different headers counts as different content.
            if (url != other.url) return false
            if (additionalHttpHeaders != other.additionalHttpHeaders) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + additionalHttpHeaders.hashCode()
            return result
        }

        override fun toString(): String {
            return "Url(url=$url, additionalHttpHeaders=$additionalHttpHeaders)"
        }
    }

    class Data(val data: String?, val baseUrl: String?) : WebContent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (data != other.data) return false
            if (baseUrl != other.baseUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // A null data or baseUrl hashes to 0 through Kotlin's nullable hashCode.
            var result = data.hashCode()
            result = 31 * result + baseUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(data=$data, baseUrl=$baseUrl)"
        }
    }
}
