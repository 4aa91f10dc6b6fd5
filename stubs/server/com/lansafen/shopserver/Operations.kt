/*
 * Stand-in for the shop's GraphQL backend: the operation table of the local shop server. Each
 * entry answers one operationName the app sends, with the fields its ResponseAdapter reads.
 */
package com.lansafen.shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Answers a GraphQL request by its operationName alone: answer looks the name up in a fixed table
 * and runs the matching handler on the request's RequestContext, and the handler's nested maps and
 * lists become the response data. An operationName that is not in the table throws GraphQLError.
 * Handlers read their variables through the JsonObject helpers below, which treat a JSON null the
 * same as a missing key. Several handlers also change the context's cart or the server's state, so
 * the result of a call can depend on the calls made before it.
 */
internal class Operations(private val server: ShopServer) {

    private val table: Map<String, RequestContext.() -> Any?> = mapOf(
        // start path and configuration
        "StoreConfigData" to op { storeConfigData() },
        "Url" to op { url() },
        "CmsPageContent" to op { cmsPageContent() },
        "LoadContentfulObject" to op { loadContentfulObject() },
        // catalog
        "CategoryTree" to op { categoryTree() },
        "CategoryProductsCount" to op { categoryProductsCount() },
        "CategoryProductSearch" to op { categoryProductSearch() },
        "CategorySearchFilters" to op { categorySearchFilters() },
        "CategorySearchSorting" to op { categorySearchSorting() },
        "QueryCategorySearchItemCount" to op { categorySearchItemCount() },
        "QueryProductSearch" to op { queryProductSearch() },
        "QueryProductSearchItemCount" to op { queryProductSearchItemCount() },
        "QuerySearchFilters" to op { querySearchFilters() },
        "SearchSuggestions" to op { searchSuggestions() },
        "ProductDetails" to op { productDetails() },
        "ProductCards" to op { productCards() },
        "ProductRecommendations" to op { productRecommendations() },
        "ProductReviewsSummary" to op { productReviewsSummary() },
        "ProductReviews" to op { productReviews() },
        "AddReview" to op { addReview() },
        "UnreviewedProducts" to op { unreviewedProducts() },
        // cart
        "CartItemsCount" to op { mapOf("cart" to mapOf("itemsQty" to cartItemsQty())) },
        "Cart" to op { cartQuery() },
        "LeftForFreeShipment" to op { mapOf("cart" to mapOf("leftForFreeshipping" to leftForFreeShipping())) },
        "AddToShoppingCart" to op { addToCart() },
        "UpdateCartItem" to op { updateCartItem() },
        "RemoveFromShoppingCart" to op { removeFromCart() },
        "AddAllToShoppingCart" to op { addAllToCart() },
        "ApplyCouponCode" to op { applyCoupon() },
        "cancelCouponByCode" to op { cancelCouponByCode() },
        "cancelCouponCode" to op { cart.couponCode = null; mapOf("cancelCoupon" to true) },
        "addPaybackCode" to op { addPaybackCode() },
        "removePaybackCode" to op { removePaybackCode() },
        "addPaybackCoupon" to op { addPaybackCoupon() },
        "removePaybackCoupon" to op { removePaybackCoupon() },
        // wishlist and stock subscriptions
        "ProductsInWishlist" to op { productsInWishlist() },
        "AddToWishlist" to op { addToWishlist() },
        "RemoveFromWishlist" to op { removeFromWishlist() },
        "listOfProductSubscriptions" to op { mapOf("productNotifications" to subscriptions.map { notification(it) }) },
        "isProductStockNotificationSet" to op { mapOf("isProductStockNotificationSet" to (variables.str("sku") in subscriptions)) },
        "addProductStockNotification" to op { addStockNotification() },
        "removeProductStockNotification" to op { removeStockNotification() },
        // account
        "CustomerId" to op { mapOf("customer" to customer?.let { mapOf("id" to it.id, "groupId" to it.groupId, "email" to it.email) }) },
        "Customer" to op { mapOf("customer" to customer?.let { customerJson(it) }) },
        "CustomerExistCheck" to op { mapOf("customerExistCheck" to (server.customer(variables.str("email").orEmpty()) != null)) },
        "SignIn" to op { signIn() },
        "SignUp" to op { signUp() },
        "SignOutUser" to op { signOut() },
        "VerifySocialConnectToken" to op { verifySocialConnectToken() },
        "socialConnectLogin" to op { socialConnectLogin() },
        "ResetPassword" to op { resetPassword() },
        "ChangePassword" to op { changePassword() },
        "EditCustomer" to op { editCustomer() },
        "RemoveAccount" to op { removeAccount() },
        // addresses
        "AddressList" to op { mapOf("addressList" to mapOf("items" to requireCustomer().let { c -> c.addresses.map { addressJson(c, it, ADDRESS_LIST_FIELDS) } })) },
        "AddAddress" to op { addAddress() },
        "EditAddress" to op { editAddress() },
        "RemoveAddress" to op { removeAddress() },
        "SetDefaultShippingAddress" to op { setDefaultShippingAddress() },
        "GetPackStation" to op { packstations() },
        "AddressSuggestions" to op { addressSuggestions() },
        // orders and returns
        "OrderList" to op { orderList() },
        "OrderDetails" to op { orderDetails() },
        "OrderInvoice" to op { orderInvoice() },
        "AddOrderReturn" to op { addOrderReturn() },
        "ReturnedOrderLabel" to op { returnedOrderLabel() },
    )

    val names: Set<String> get() = table.keys

    private fun op(handler: RequestContext.() -> Any?) = handler

    fun answer(operationName: String, context: RequestContext): Any? {
        val handler = table[operationName]
            ?: throw GraphQLError("Unknown operation named \"$operationName\".")
        return handler(context)
    }
}

// ---- variables -----------------------------------------------------------------------------

internal fun JsonObject.value(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }
internal fun JsonObject.str(name: String): String? = value(name)?.asString
internal fun JsonObject.int(name: String): Int? = value(name)?.asInt
internal fun JsonObject.double(name: String): Double? = value(name)?.asDouble
internal fun JsonObject.bool(name: String): Boolean? = value(name)?.asBoolean
internal fun JsonObject.obj(name: String): JsonObject? = value(name)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.arr(name: String): JsonArray = value(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
internal fun JsonObject.objects(name: String): List<JsonObject> = arr(name).filter { it.isJsonObject }.map { it.asJsonObject }
internal fun JsonObject.strings(name: String): List<String> = arr(name).filter { !it.isJsonNull }.map { it.asString }

internal fun RequestContext.requireStr(name: String): String =
    variables.str(name) ?: throw GraphQLError("Variable \"\$$name\" of required type was not provided.")

internal fun RequestContext.configValue(key: String): String? = store.config[key]

// ---- start path: store configuration, URLs and CMS ---------------------------------------

private fun RequestContext.storeConfigData(): Any {
    val data = server.state
    return mapOf(
        "storeConfigKeyValues" to store.config.map { (key, value) ->
            mapOf("path" to "lansafen_app/${store.code}/$key", "key" to key, "value" to value)
        },
        "countryList" to mapOf("items" to data.countries.map { country ->
            mapOf(
                "code" to country.code,
                "localName" to country.localName,
                "regions" to country.regions.map { mapOf("id" to it.id, "code" to it.code, "name" to it.name) },
            )
        }),
        "zipList" to mapOf("list" to data.zipPatterns.map { zip ->
            mapOf("country" to zip.country, "pattern" to zip.pattern.map { mapOf("example" to it.example, "pattern" to it.pattern) })
        }),
        "backendConfig" to mapOf(
            "activeLocale" to store.locale,
            "shop" to mapOf(
                "activeCurrency" to store.currency,
                "activeStore" to store.code,
                "sortOrderList" to data.sortOrderList.map {
                    mapOf("name" to it.name, "value" to mapOf("field" to it.field, "direction" to it.direction))
                },
                "stores" to data.stores.map {
                    mapOf(
                        "code" to it.code, "name" to it.name, "website" to it.website, "websiteName" to it.websiteName,
                        "group" to it.group, "groupName" to it.groupName, "isDefault" to it.isDefault, "locale" to it.locale,
                    )
                },
            ),
        ),
    )
}

/** Resolves a shop path to a CMS page, a category or a product. */
private fun RequestContext.url(): Any {
    val raw = requireStr("path")
    val path = "/" + raw.substringBefore('?').trim('/')
    val slug = path.trim('/').removeSuffix(".html")
    val page = server.state.cmsPages.find { it.path == path }
    val category = server.state.categories.find { it.isActive && it.urlPath == slug }
    val product = server.state.products.find { productUrlPath(it).removeSuffix(".html") == slug }
    val url = when {
        page != null -> mapOf("type" to "cms-page", "redirect" to false, "id" to page.id, "path" to page.path, "targetPath" to page.path, "appCmsPageId" to page.id)
        category != null -> mapOf("type" to "shop-category", "redirect" to false, "id" to category.id.toString(), "path" to category.urlPath, "targetPath" to null, "appCmsPageId" to null)
        product != null -> mapOf("type" to "shop-product", "redirect" to false, "id" to product.id, "path" to productUrlPath(product), "targetPath" to null, "appCmsPageId" to null)
        else -> null
    }
    return mapOf("url" to url)
}

private fun RequestContext.image(json: JsonObject?): Any? = json?.let {
    mapOf("url" to server.mediaUrl(it.str("name")), "width" to it.int("width"), "height" to it.int("height"))
}

private fun RequestContext.tag(json: JsonObject, withSubtitle: Boolean): Map<String, Any?> {
    val tag = linkedMapOf<String, Any?>("__typename" to json.str("__typename"))
    if (json.str("__typename") == "AppHomeTags") {
        tag += listOf("contentType", "id", "label").associateWith { json.str(it) }
        if (withSubtitle) tag["subtitle"] = json.str("subtitle")
        tag["image"] = image(json.obj("image"))
        tag += listOf("targetType", "targetId", "targetParams").associateWith { json.str(it) }
    }
    return tag
}

private fun RequestContext.container(json: JsonObject, withSubtitle: Boolean): Map<String, Any?> {
    val container = linkedMapOf<String, Any?>("__typename" to "AppHomeContainer")
    container += listOf(
        "containerTitle", "contentType", "id", "containerType", "containerLinkText",
        "containerTargetType", "containerTargetId", "containerTargetParams",
    ).associateWith { json.str(it) }
    container["appModules"] = json.objects("appModules").map { tag(it, withSubtitle) }
    return container
}

private fun RequestContext.cmsEntry(json: JsonObject): Map<String, Any?> = when (json.str("__typename")) {
    "AppHomeModule" -> linkedMapOf<String, Any?>("__typename" to "AppHomeModule").apply {
        this += listOf("id", "contentType", "headline", "subline").associateWith { json.str(it) }
        this["image"] = image(json.obj("image"))
        this += listOf(
            "text", "ctaText", "targetType", "targetId", "targetParams", "backgroundColor", "sliderHeadline",
            "sliderCta", "sliderTargetType", "sliderTargetId", "sliderTargetParams", "columnType",
        ).associateWith { json.str(it) }
        this["products"] = json.value("productSkus")?.let {
            mapOf("cards" to json.strings("productSkus").mapNotNull { sku -> productBySku(sku) }.map { productCard(it) })
        }
    }
    "AppHomeContainer" -> container(json, withSubtitle = false)
    "AppWidget" -> mapOf("__typename" to "AppWidget", "id" to json.str("id"), "type" to json.str("type"))
    else -> mapOf("__typename" to json.str("__typename"))
}

private fun RequestContext.cmsPageContent(): Any {
    val pageId = requireStr("pageID")
    val page = server.state.cmsPages.find { it.id == pageId || it.path == pageId }
    val banners = server.state.ctaBanners
    return mapOf(
        "contentfulPage" to page?.let {
            mapOf("title" to it.title, "metaTitle" to it.metaTitle, "appContentData" to it.content.map { entry -> cmsEntry(entry) })
        },
        "ctaBanners" to banners?.let {
            mapOf(
                "__typename" to "CtaBanner",
                "id" to it.id,
                "items" to it.items.map { item ->
                    mapOf(
                        "__typename" to "CtaBannerItem",
                        "active" to item.active,
                        "url" to item.url?.let { u -> if (u.startsWith("/")) server.url + u.trimStart('/') else u },
                        "content" to item.content,
                    )
                },
            )
        },
    )
}

private fun RequestContext.loadContentfulObject(): Any {
    val id = requireStr("objectID")
    val found = server.state.contentfulObjects.find { it.str("id") == id }
        ?: server.state.cmsPages.flatMap { it.content }.find { it.str("id") == id }
    return mapOf(
        "contentfulObject" to found?.let {
            if (it.str("__typename") == "AppHomeContainer") container(it, withSubtitle = true) else mapOf("__typename" to it.str("__typename"))
        },
    )
}
