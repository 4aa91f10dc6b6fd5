/*
 * Stand-in for the shop's GraphQL backend: cart, wishlist and back-in-stock answers of the local
 * shop server. The cart belongs to the session (a guest) or to the signed-in customer; prices,
 * coupon discount, shipping and totals are computed from it for the requested store.
 */
package com.lansafen.shopserver

private const val SHIPPING_EUR = 3.95

private fun round(value: Double) = Math.round(value * 100.0) / 100.0

private fun RequestContext.linePrice(item: CartItemData) = price(item.product.finalPriceEur())

private fun RequestContext.couponPercent(): Double =
    cart.couponCode?.let { code -> server.state.coupons.find { it.code.equals(code, ignoreCase = true) }?.percent } ?: 0.0

private fun RequestContext.subtotal(): Double = round(cart.items.sumOf { linePrice(it) * it.qty })

private fun RequestContext.lineDiscount(item: CartItemData): Double = round(linePrice(item) * item.qty * couponPercent() / 100.0)

private fun RequestContext.freeShippingThreshold(): Double? =
    if (configValue("freeshipping_enabled") == "1") configValue("freeshipping_amount")?.toDoubleOrNull() else null

internal fun RequestContext.leftForFreeShipping(): Double? =
    freeShippingThreshold()?.let { round((it - subtotal()).coerceAtLeast(0.0)) }

internal fun RequestContext.cartItemsQty(): Int = cart.items.sumOf { it.qty }.toInt()

private fun RequestContext.totals(): List<Map<String, Any?>> {
    val subtotal = subtotal()
    val discount = round(cart.items.sumOf { lineDiscount(it) })
    val threshold = freeShippingThreshold()
    val shipping = if (cart.items.isEmpty() || (threshold != null && subtotal >= threshold)) 0.0 else price(SHIPPING_EUR)
    val grandTotal = round(subtotal - discount + shipping)
    val totals = mutableListOf<Map<String, Any?>>(mapOf("code" to "subtotal", "title" to "Zwischensumme", "value" to subtotal))
    if (discount > 0) totals += mapOf("code" to "discount", "title" to "Rabatt (${cart.couponCode})", "value" to -discount)
    totals += mapOf("code" to "shipping", "title" to "Versand", "value" to shipping)
    totals += mapOf("code" to "tax", "title" to "inkl. MwSt.", "value" to round(grandTotal - grandTotal / 1.19))
    totals += mapOf("code" to "grand_total", "title" to "Gesamtsumme", "value" to grandTotal)
    return totals
}

internal fun RequestContext.cartQuery(): Any {
    val cart = cart
    return mapOf(
        "cart" to mapOf(
            "items" to cart.items.map { item ->
                val product = item.product
                val owner = product.parent ?: product
                val price = linePrice(item)
                mapOf(
                    "itemId" to item.itemId.toString(),
                    "sku" to product.sku,
                    "qty" to item.qty,
                    "name" to product.name,
                    "availableQty" to product.qty,
                    "price" to price,
                    "productType" to owner.type,
                    "priceInclTax" to price,
                    "rowTotal" to round(price * item.qty),
                    "rowTotalInclTax" to round(price * item.qty),
                    "discountAmount" to lineDiscount(item),
                    "thumbnailUrl" to server.mediaUrl(product.images.firstOrNull() ?: owner.images.firstOrNull()),
                    "cosBrand" to owner.brand,
                    "cosContent" to (product.volume ?: owner.volume),
                    "categoryPath" to categoryPath(product),
                    "applicationType" to owner.applicationType,
                    "normPrice" to (product.normPrice ?: owner.normPrice),
                    "originalPrice" to price(product.price),
                    "entityId" to owner.id,
                    "freeItem" to 0,
                    "isFreeItemActive" to false,
                    "itemOptions" to item.options.map { (label, value) -> mapOf("label" to label, "value" to value) },
                )
            },
            "itemsQty" to cartItemsQty(),
            "totals" to totals(),
            "couponCode" to cart.couponCode,
            "leftForFreeshipping" to leftForFreeShipping(),
            "paybackNumber" to cart.paybackNumber,
            "paybackScrid" to cart.paybackScrid,
            "paybackBasePoints" to if (configValue("payback_enabled") == "1") subtotal().toInt() else null,
            "paybackCoupons" to cart.paybackCoupons,
            "usedCouponCodes" to listOfNotNull(cart.couponCode).map { code ->
                mapOf("code" to code, "type" to server.state.coupons.find { it.code.equals(code, ignoreCase = true) }?.type)
            },
        ),
    )
}

/** Checks stock and the store's maximum sale quantity for a line of [qty] items of [product]. */
private fun RequestContext.checkQuantity(product: ProductData, qty: Double) {
    if (qty <= 0) throw GraphQLError("Please enter a number greater than 0 in this field.")
    configValue("max_sale_quantity")?.toIntOrNull()?.let { max ->
        if (qty > max) throw GraphQLError("The most you may purchase is $max.")
    }
    if (product.qty < qty) throw GraphQLError("The requested qty is not available")
}

/** Adds [qty] of the product with [sku] (a configurable parent needs [options]); returns the line. */
internal fun RequestContext.addProductToCart(sku: String, qty: Double, options: List<Pair<String, String>>): CartItemData {
    val found = productBySku(sku) ?: throw GraphQLError("Could not find a product with SKU \"$sku\"")
    val product = if (found.children.isEmpty()) found else {
        found.children.find { child ->
            found.options.all { option ->
                val chosen = options.find { it.first == option.id || it.first == option.attributeId || it.first == option.attributeCode }?.second
                chosen != null && child.configurations[option.attributeCode] == chosen
            }
        } ?: throw GraphQLError("You need to choose options for your item.")
    }
    val owner = product.parent ?: product
    val existing = cart.items.find { it.product === product }
    checkQuantity(product, (existing?.qty ?: 0.0) + qty)
    if (existing != null) {
        existing.qty += qty
        return existing
    }
    val labels = owner.options.mapNotNull { option ->
        option.values.find { it.valueIndex == product.configurations[option.attributeCode] }?.let { option.label to it.label }
    }
    val itemId = (server.sessions.values.flatMap { it.guestCart.items } + server.state.customers.flatMap { it.cart.items })
        .maxOfOrNull { it.itemId }.let { (it ?: 0) + 1 }
    return CartItemData(itemId, product, qty, labels).also { cart.items += it }
}

internal fun RequestContext.addToCart(): Any {
    val input = variables.obj("input") ?: throw GraphQLError("Variable \"\$input\" of required type \"AddToCartInput!\" was not provided.")
    val options = input.objects("options").map { it.str("id").orEmpty() to it.str("value").orEmpty() }
    val item = addProductToCart(input.str("sku").orEmpty(), input.double("qty") ?: 1.0, options)
    return mapOf("addToCart" to mapOf("itemId" to item.itemId.toString()))
}

private fun RequestContext.cartItem(itemId: String?): CartItemData =
    cart.items.find { it.itemId.toString() == itemId }
        ?: throw GraphQLError("The cart doesn't contain the item with id \"$itemId\".")

internal fun RequestContext.updateCartItem(): Any {
    val item = cartItem(variables.str("itemId"))
    val qty = variables.double("qty") ?: throw GraphQLError("Variable \"\$qty\" of required type \"Float!\" was not provided.")
    if (qty <= 0) {
        cart.items.remove(item)
    } else {
        checkQuantity(item.product, qty)
        item.qty = qty
    }
    return mapOf(
        "updateCartItem" to mapOf(
            "itemId" to item.itemId.toString(), "sku" to item.product.sku, "qty" to qty.coerceAtLeast(0.0),
            "name" to item.product.name, "price" to linePrice(item), "productType" to (item.product.parent ?: item.product).type,
        ),
    )
}

internal fun RequestContext.removeFromCart(): Any {
    val item = cartItem(variables.obj("input")?.str("itemId"))
    cart.items.remove(item)
    if (cart.items.isEmpty()) cart.couponCode = null
    return mapOf("removeCartItem" to mapOf("itemId" to item.itemId.toString()))
}

/** Moves the given wishlist products into the cart, one answer per product. */
internal fun RequestContext.addAllToCart(): Any {
    val results = variables.objects("items").map { entry ->
        val productId = entry.str("product_id")
        val product = productById(productId)
        try {
            if (product == null) throw GraphQLError("The product that was requested doesn't exist.")
            if (product.children.isNotEmpty()) throw GraphQLError("You need to choose options for your item.")
            addProductToCart(product.sku, entry.double("qty") ?: 1.0, emptyList())
            wishlist.remove(product.id)
            mapOf("success" to true, "message" to null, "productId" to productId, "errorCode" to null)
        } catch (e: GraphQLError) {
            mapOf("success" to false, "message" to e.message, "productId" to productId, "errorCode" to if (product == null) 1 else 2)
        }
    }
    return mapOf("setAddAllWishlistToCart" to results)
}

internal fun RequestContext.applyCoupon(): Any {
    val code = requireStr("code").trim()
    val coupon = server.state.coupons.find { it.code.equals(code, ignoreCase = true) }
        ?: throw GraphQLError("The coupon code \"$code\" is not valid.")
    if (cart.items.isEmpty()) throw GraphQLError("Cart does not contain products.")
    cart.couponCode = coupon.code
    return mapOf("applyCoupon" to true)
}

internal fun RequestContext.cancelCouponByCode(): Any {
    val code = requireStr("code")
    val applied = cart.couponCode?.equals(code, ignoreCase = true) == true
    if (applied) cart.couponCode = null
    return mapOf("cancelCouponByCode" to applied)
}

// ---- PAYBACK (loyalty card number and coupons on the cart) ---------------------------------

private fun RequestContext.paybackAnswer(field: String, typename: String, check: () -> String?): Any {
    val problem = if (configValue("payback_enabled") != "1") "PAYBACK is not available in this store." else check()
    return mapOf(field to mapOf("__typename" to typename, "success" to (problem == null), "message" to problem))
}

internal fun RequestContext.addPaybackCode(): Any = paybackAnswer("addPaybackIdToQuote", "AddPaybackResponse") {
    val number = requireStr("pbCode").filter { it.isDigit() }
    if (number.length != 10) {
        "The PAYBACK number must have 10 digits."
    } else {
        cart.paybackNumber = number
        cart.paybackScrid = variables.str("pbUserID")
        null
    }
}

internal fun RequestContext.addPaybackCoupon(): Any = paybackAnswer("applyPaybackCoupon", "ApplyPaybackCouponResponse") {
    val code = requireStr("code").trim()
    when {
        cart.paybackNumber == null -> "Please add your PAYBACK number first."
        code.isEmpty() -> "Please enter a coupon code."
        code in cart.paybackCoupons -> "The coupon \"$code\" is already applied."
        else -> { cart.paybackCoupons += code; null }
    }
}

internal fun RequestContext.removePaybackCode(): Any {
    val had = cart.paybackNumber != null
    cart.paybackNumber = null
    cart.paybackScrid = null
    cart.paybackCoupons.clear()
    return mapOf("removePaybackIdFromQuote" to had)
}

internal fun RequestContext.removePaybackCoupon(): Any = mapOf("removePaybackCoupon" to cart.paybackCoupons.remove(requireStr("code")))

// ---- wishlist ------------------------------------------------------------------------------

internal fun RequestContext.productsInWishlist(): Any = mapOf(
    "productsInWishlist" to wishlist.mapNotNull { productById(it) }.map { product ->
        mapOf(
            "itemId" to product.id, "sku" to product.sku, "name" to product.name, "normPrice" to product.normPrice,
            "cosContent" to product.volume, "cosBrand" to product.brand, "price" to price(product.price),
            "finalPrice" to price(product.finalPriceEur()), "isInStock" to product.isInStock,
            "productImage" to mapOf("default" to (server.mediaUrl(product.images.firstOrNull()) ?: server.mediaUrl("placeholder"))),
        )
    },
)

internal fun RequestContext.addToWishlist(): Any {
    val product = productById(requireStr("productId")) ?: throw GraphQLError("The product that was requested doesn't exist.")
    val id = (product.parent ?: product).id
    if (id !in wishlist) wishlist += id
    return mapOf("setAddProductToWishlist" to mapOf("success" to true))
}

internal fun RequestContext.removeFromWishlist(): Any =
    mapOf("setRemoveProductFromWishlist" to mapOf("success" to wishlist.remove(requireStr("productId"))))

// ---- back-in-stock subscriptions -------------------------------------------------------------

internal fun notification(sku: String) = mapOf("type" to "stock", "sku" to sku)

internal fun RequestContext.addStockNotification(): Any {
    val sku = requireStr("sku")
    val product = productBySku(sku) ?: throw GraphQLError("Could not find a product with SKU \"$sku\"")
    if (product.isInStock) throw GraphQLError("The product \"$sku\" is in stock.")
    if (sku !in subscriptions) subscriptions += sku
    return mapOf("addProductStockNotification" to notification(sku))
}

internal fun RequestContext.removeStockNotification(): Any {
    val sku = requireStr("sku")
    if (!subscriptions.remove(sku)) throw GraphQLError("There is no stock notification for \"$sku\".")
    return mapOf("removeProductStockNotification" to notification(sku))
}
