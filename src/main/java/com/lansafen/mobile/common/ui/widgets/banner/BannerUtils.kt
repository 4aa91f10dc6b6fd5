/*
 * Builds the (Target) -> Unit handler that Banner expects. Each Target subtype is routed to its
 * matching optional callback along with that subtype's fields.
 */
package com.lansafen.mobile.common.ui.widgets.banner

fun handleBannerTarget(
    onCategory: ((categoryId: Int, searchParameters: String?) -> Unit)?,
    onProductDetails: ((productId: String) -> Unit)?,
    onUrl: ((url: String) -> Unit)? = null,
    onCmsPage: ((pagePath: String) -> Unit)?,
    onVoucherCode: ((code: String) -> Unit)? = null
): (Target) -> Unit = { target ->
    if (target is Target.Category) {
        onCategory?.invoke(target.categoryId, target.searchParameters)
    } else if (target is Target.ProductDetails) {
        onProductDetails?.invoke(target.productId)
    } else if (target is Target.Url) {
        // onUrl and onVoucherCode default to null, so URL and voucher taps do nothing unless the
        // caller supplies them.
        onUrl?.invoke(target.url)
    } else if (target is Target.CmsPage) {
        onCmsPage?.invoke(target.pagePath)
    } else if (target is Target.VoucherCode) {
        onVoucherCode?.invoke(target.code)
    }
}
