/*
 * A closed set of places a banner tap can lead to, each carrying only the data that destination
 * needs.
 */
package com.lansafen.mobile.common.ui.widgets.banner

sealed interface Target {
    data class ProductDetails(val productId: String) : Target
    data class Category(val categoryId: Int, val searchParameters: String?) : Target
    data class Url(val url: String) : Target
    data class VoucherCode(val code: String) : Target
    data class CmsPage(val pagePath: String) : Target
}
