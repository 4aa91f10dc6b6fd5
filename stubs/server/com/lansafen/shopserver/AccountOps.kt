/*
 * Stand-in for the shop's GraphQL backend: account, address book and order answers of the local
 * shop server. Signing in ties the session to a customer (the guest cart and wishlist move over),
 * signing out unties it; addresses, profile, returns change the customer's state.
 */
package com.lansafen.shopserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.Base64

// ---- customer ------------------------------------------------------------------------------

internal fun RequestContext.customerJson(customer: CustomerData): Any = mapOf(
    "id" to customer.id,
    "addresses" to customer.addresses.map { addressJson(customer, it, CUSTOMER_ADDRESS_FIELDS) },
    "email" to customer.email,
    "firstname" to customer.firstname,
    "lastname" to customer.lastname,
    "dob" to customer.dob,
    "defaultBilling" to customer.defaultBilling,
    "defaultShipping" to customer.defaultShipping,
    "prefix" to customer.prefix,
    "customerNo" to customer.customerNo,
    "websiteId" to customer.websiteId,
)

/** Ties the session to [customer]; the guest cart and wishlist are merged into the customer's. */
private fun RequestContext.signInAs(customer: CustomerData) {
    val guestCart = session.guestCart
    session.customerId = customer.id
    guestCart.items.forEach { item ->
        val existing = customer.cart.items.find { it.product === item.product }
        if (existing != null) existing.qty += item.qty else customer.cart.items += item
    }
    if (customer.cart.couponCode == null) customer.cart.couponCode = guestCart.couponCode
    guestCart.clear()
    session.guestWishlist.filter { it !in customer.wishlist }.forEach { customer.wishlist += it }
    session.guestWishlist.clear()
    session.guestSubscriptions.filter { it !in customer.subscriptions }.forEach { customer.subscriptions += it }
    session.guestSubscriptions.clear()
}

internal fun RequestContext.signIn(): Any {
    val input = variables.obj("input") ?: JsonObject()
    val customer = server.customer(input.str("email").orEmpty())?.takeIf { it.password == input.str("password") }
        ?: throw GraphQLError("The account sign-in was incorrect or your account is disabled temporarily. Please wait and try again later.")
    signInAs(customer)
    return mapOf("signIn" to mapOf("loggedIn" to true, "customerId" to customer.id))
}

/** The store's password rule: a minimum length and a number of character classes. */
private fun RequestContext.checkPassword(password: String) {
    val minLength = configValue("password_minimum_length")?.toIntOrNull() ?: 8
    val classes = configValue("password_required_character_classes_number")?.toIntOrNull() ?: 3
    if (password.length < minLength) throw GraphQLError("The password needs at least $minLength characters. Create a new password and try again.")
    val found = listOf(Regex("[a-z]"), Regex("[A-Z]"), Regex("[0-9]"), Regex("[^a-zA-Z0-9]")).count { it.containsMatchIn(password) }
    if (found < classes) {
        throw GraphQLError("Minimum of different classes of characters in password is $classes. Classes of characters: Lower Case, Upper Case, Digits, Special Characters.")
    }
}

internal fun RequestContext.signUp(): Any {
    val input = variables.obj("input") ?: throw GraphQLError("Variable \"\$input\" of required type \"SignUpInput!\" was not provided.")
    val email = input.str("email").orEmpty().trim()
    if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) throw GraphQLError("\"$email\" is not a valid email address.")
    if (server.customer(email) != null) {
        throw GraphQLError("A customer with the same email address already exists in an associated website.")
    }
    val password = input.str("password").orEmpty()
    input.str("confirmPassword")?.let { if (it != password) throw GraphQLError("Please make sure your passwords match.") }
    checkPassword(password)
    val id = (server.state.customers.maxOfOrNull { it.id } ?: 0) + 1
    val customer = CustomerData(
        id = id, groupId = 1, email = email, password = password, prefix = input.str("prefix"),
        firstname = input.str("firstname").orEmpty(), lastname = input.str("lastname").orEmpty(),
        customerNo = "C%06d".format(100000 + id), websiteId = server.state.stores.indexOf(store) + 1,
        isSubscribed = input.bool("is_subscribed") == true,
    )
    val street = input.value("street")?.let { if (it.isJsonArray) input.strings("street") else listOf(it.asString) }.orEmpty().filter { it.isNotBlank() }
    if (street.isNotEmpty() && input.str("city") != null) {
        val address = AddressData(
            id = nextAddressId(), company = input.str("company"), prefix = input.str("prefix"),
            firstname = customer.firstname, lastname = customer.lastname, street = street,
            city = input.str("city").orEmpty(), postcode = input.str("postcode").orEmpty(),
            countryId = input.str("countryId") ?: configValue("country_default").orEmpty(),
            regionId = input.int("regionId"), telephone = input.str("telephone"),
        )
        customer.addresses += address
        customer.defaultBilling = address.id.toString()
        customer.defaultShipping = address.id.toString()
    }
    server.state.customers += customer
    // The new customer is signed in unless the input asks not to (the app sends no autoSignIn).
    if (input.bool("autoSignIn") != false) signInAs(customer)
    return mapOf("signUp" to true)
}

/** The social sign-in types VerifySocialConnectToken numbers (1 Facebook, 2 Amazon). */
private val SOCIAL_TYPES = mapOf(1 to "facebook", 2 to "amazon")

/**
 * A social token (or authorization code) of a customer's linked account signs the session in as that
 * customer (status 1, with the customer's id and the session's key as its token); any other token is
 * refused with status 0 and no customer data.
 */
private fun RequestContext.socialSignIn(type: String?, token: String?): Map<String, Any?> {
    val customer = server.state.customers.find { type != null && token != null && it.socialLogins[type] == token }
        ?: return mapOf("status" to 0, "message" to "No customer account is connected to this $type sign-in.", "customerData" to null)
    signInAs(customer)
    return mapOf(
        "status" to 1,
        "message" to "Signed in with $type.",
        "customerData" to mapOf("customerId" to customer.id.toString(), "token" to session.key),
    )
}

internal fun RequestContext.verifySocialConnectToken(): Any =
    mapOf("verifySocialConnectToken" to socialSignIn(SOCIAL_TYPES[variables.int("type")], requireStr("token")))

internal fun RequestContext.socialConnectLogin(): Any =
    mapOf("socialConnectLogin" to socialSignIn(requireStr("type"), variables.str("code") ?: variables.str("idToken")))

internal fun RequestContext.signOut(): Any {
    session.customerId = null
    session.guestCart.clear()
    return mapOf("signOut" to true)
}

internal fun RequestContext.resetPassword(): Any {
    val email = variables.obj("input")?.str("email").orEmpty()
    server.customer(email) ?: throw GraphQLError("Cannot reset the customer's password")
    server.passwordResetRequests += email
    return mapOf("requestPasswordReset" to true)
}

internal fun RequestContext.changePassword(): Any {
    val customer = requireCustomer()
    val input = variables.obj("input") ?: JsonObject()
    if (input.str("currentPassword") != customer.password) {
        throw GraphQLError("The password doesn't match this account. Verify the password and try again.")
    }
    val password = input.str("password").orEmpty()
    checkPassword(password)
    customer.password = password
    return mapOf("changePassword" to true)
}

internal fun RequestContext.editCustomer(): Any {
    val customer = requireCustomer()
    val input = variables.obj("customerInput") ?: JsonObject()
    input.str("email")?.let { email ->
        val other = server.customer(email)
        if (other != null && other !== customer) throw GraphQLError("A customer with the same email address already exists in an associated website.")
        customer.email = email
    }
    input.str("firstname")?.let { customer.firstname = it }
    input.str("lastname")?.let { customer.lastname = it }
    input.str("prefix")?.let { customer.prefix = it }
    input.str("dob")?.let { customer.dob = it }
    input.value("defaultBilling")?.let { customer.defaultBilling = it.asString }
    input.value("defaultShipping")?.let { customer.defaultShipping = it.asString }
    return mapOf(
        "editCustomer" to mapOf(
            "id" to customer.id, "email" to customer.email, "firstname" to customer.firstname, "lastname" to customer.lastname,
            "defaultBilling" to customer.defaultBilling, "defaultShipping" to customer.defaultShipping, "prefix" to customer.prefix,
            "customerNo" to customer.customerNo, "dob" to customer.dob, "websiteId" to customer.websiteId,
        ),
    )
}

/**
 * Deletes the signed-in customer. The app checks its confirmation code itself and sends an empty
 * [verifyToken]; a token it sends must be the account's password.
 */
internal fun RequestContext.removeAccount(): Any {
    val customer = requireCustomer()
    val token = requireStr("verifyToken")
    if (token.isNotEmpty() && token != customer.password) {
        return mapOf("removeAccount" to mapOf("errorCode" to 1, "message" to "The verification failed.", "success" to false))
    }
    server.state.customers.remove(customer)
    session.customerId = null
    return mapOf("removeAccount" to mapOf("errorCode" to null, "message" to "The account was removed.", "success" to true))
}

// ---- addresses -----------------------------------------------------------------------------

internal val CUSTOMER_ADDRESS_FIELDS = listOf(
    "id", "company", "firstname", "lastname", "street", "city", "postcode", "region", "regionId", "countryId",
    "telephone", "defaultBilling", "defaultShipping", "prefix",
)
internal val ADDRESS_LIST_FIELDS = CUSTOMER_ADDRESS_FIELDS + listOf("shipToPackstation", "dhlAccount")
private val ADDRESS_PAYLOAD_FIELDS = ADDRESS_LIST_FIELDS + "fax"

private fun RequestContext.regionName(countryId: String, regionId: Int?): String? =
    server.state.countries.find { it.code == countryId }?.regions?.find { it.id == regionId?.toString() }?.name

internal fun RequestContext.addressJson(customer: CustomerData, address: AddressData, fields: List<String>): Map<String, Any?> {
    val all = mapOf(
        "id" to address.id.toString(), "company" to address.company, "firstname" to address.firstname,
        "lastname" to address.lastname, "street" to address.street, "city" to address.city, "postcode" to address.postcode,
        "region" to (address.region ?: regionName(address.countryId, address.regionId)), "regionId" to address.regionId,
        "countryId" to address.countryId, "telephone" to address.telephone, "fax" to address.fax,
        "defaultBilling" to (customer.defaultBilling == address.id.toString()),
        "defaultShipping" to (customer.defaultShipping == address.id.toString()),
        "prefix" to address.prefix, "shipToPackstation" to address.shipToPackstation, "dhlAccount" to address.dhlAccount,
    )
    return fields.associateWith { all[it] }
}

private fun RequestContext.nextAddressId(): Int =
    (server.state.customers.flatMap { it.addresses }.maxOfOrNull { it.id } ?: 0) + 1

/** Writes the fields of an AddAddressInput/EditAddressInput into [address] and the defaults into [customer]. */
private fun RequestContext.fill(customer: CustomerData, address: AddressData, input: JsonObject) {
    input.value("company")?.let { address.company = it.asString }
    input.value("prefix")?.let { address.prefix = it.asString }
    input.str("firstname")?.let { address.firstname = it }
    input.str("lastname")?.let { address.lastname = it }
    input.value("telephone")?.let { address.telephone = it.asString }
    input.value("street")?.let { address.street = if (it.isJsonArray) input.strings("street") else listOf(it.asString) }
    input.str("postcode")?.let { address.postcode = it }
    input.str("city")?.let { address.city = it }
    input.str("countryId")?.let { address.countryId = it }
    input.value("regionId")?.let { address.regionId = it.asInt; address.region = null }
    input.value("shipToPackstation")?.asJsonPrimitive?.let { address.shipToPackstation = if (it.isBoolean) (if (it.asBoolean) 1 else 0) else it.asInt }
    input.value("dhlAccount")?.let { address.dhlAccount = it.asString }
    if (address.firstname.isBlank() || address.lastname.isBlank() || address.street.isEmpty() || address.city.isBlank() ||
        address.postcode.isBlank() || address.countryId.isBlank()
    ) {
        throw GraphQLError("Required parameters are missing: firstname, lastname, street, city, postcode, countryId.")
    }
    val pattern = server.state.zipPatterns.find { it.country == address.countryId }?.pattern?.mapNotNull { it.pattern }.orEmpty()
    if (pattern.isNotEmpty() && pattern.none { Regex(it).matches(address.postcode) }) {
        throw GraphQLError("Invalid postcode \"${address.postcode}\" for country ${address.countryId}.")
    }
    if (input.bool("defaultBilling") == true || customer.defaultBilling == null) customer.defaultBilling = address.id.toString()
    if (input.bool("defaultShipping") == true || customer.defaultShipping == null) customer.defaultShipping = address.id.toString()
}

internal fun RequestContext.addAddress(): Any {
    val customer = requireCustomer()
    val address = AddressData(id = nextAddressId())
    fill(customer, address, variables.obj("address") ?: JsonObject())
    customer.addresses += address
    return mapOf("addAddress" to addressJson(customer, address, ADDRESS_PAYLOAD_FIELDS))
}

private fun RequestContext.ownAddress(customer: CustomerData, id: String?): AddressData =
    customer.addresses.find { it.id.toString() == id } ?: throw GraphQLError("Could not find an address with ID \"$id\"")

internal fun RequestContext.editAddress(): Any {
    val customer = requireCustomer()
    val input = variables.obj("address") ?: JsonObject()
    val address = ownAddress(customer, input.str("id"))
    val before = address.copy()
    try {
        fill(customer, address, input)
    } catch (e: GraphQLError) {
        before.copyInto(address)
        throw e
    }
    return mapOf("editAddress" to addressJson(customer, address, ADDRESS_PAYLOAD_FIELDS))
}

private fun AddressData.copy() = AddressData(
    id, company, prefix, firstname, lastname, street, city, postcode, countryId, region, regionId, telephone, fax, shipToPackstation, dhlAccount,
)

private fun AddressData.copyInto(target: AddressData) {
    target.company = company; target.prefix = prefix; target.firstname = firstname; target.lastname = lastname
    target.street = street; target.city = city; target.postcode = postcode; target.countryId = countryId
    target.region = region; target.regionId = regionId; target.telephone = telephone; target.fax = fax
    target.shipToPackstation = shipToPackstation; target.dhlAccount = dhlAccount
}

internal fun RequestContext.removeAddress(): Any {
    val customer = requireCustomer()
    val address = ownAddress(customer, variables.int("id")?.toString())
    if (customer.defaultBilling == address.id.toString() || customer.defaultShipping == address.id.toString()) {
        throw GraphQLError("Customer Address ${address.id} is set as default address and can not be deleted")
    }
    customer.addresses.remove(address)
    return mapOf("removeAddress" to true)
}

internal fun RequestContext.setDefaultShippingAddress(): Any {
    val customer = requireCustomer()
    val id = requireStr("id")
    val address = customer.addresses.find { it.id.toString() == id }
        ?: return mapOf("setDefaultShippingAddress" to mapOf("success" to false, "message" to "Could not find an address with ID \"$id\""))
    customer.defaultShipping = address.id.toString()
    return mapOf("setDefaultShippingAddress" to mapOf("success" to true, "message" to null))
}

internal fun RequestContext.packstations(): Any {
    val city = requireStr("city").trim()
    val postcode = requireStr("postcode").trim()
    val found = server.state.packstations.filter { it.zip == postcode || (postcode.isEmpty() && it.city.equals(city, ignoreCase = true)) }
        .ifEmpty { server.state.packstations.filter { it.city.equals(city, ignoreCase = true) } }
    return mapOf(
        "packstation" to found.map {
            mapOf("packstation_id" to it.id, "address" to mapOf("street" to it.street, "street_no" to it.streetNo, "zip" to it.zip, "city" to it.city))
        },
    )
}

/**
 * Checks an address against the country's postcode pattern: a valid address comes back as
 * matched; an invalid postcode gives no suggestion.
 */
internal fun RequestContext.addressSuggestions(): Any {
    val countryId = requireStr("countryId")
    val postcode = requireStr("postcode").trim()
    val patterns = server.state.zipPatterns.find { it.country == countryId }?.pattern?.mapNotNull { it.pattern }.orEmpty()
    val valid = patterns.isEmpty() || patterns.any { Regex(it).matches(postcode) }
    val street = requireStr("street").trim().replace(Regex("(?i)str\\.(\\s|$)"), "straße$1").trim().replaceFirstChar(Char::uppercase)
    val city = requireStr("city").trim().split(Regex("\\s+")).joinToString(" ") { it.replaceFirstChar(Char::uppercase) }
    val suggestions = if (!valid) emptyList() else listOf(
        mapOf(
            "street" to street, "postcode" to postcode, "city" to city, "countryId" to countryId,
            "regionId" to variables.int("regionId"),
            "matchedInput" to (street == requireStr("street").trim() && city == requireStr("city").trim()),
        ),
    )
    return mapOf("addressSuggestions" to suggestions)
}

// ---- orders and returns ---------------------------------------------------------------------

private fun RequestContext.order(id: Int?): Pair<CustomerData, OrderData> {
    val customer = requireCustomer()
    val order = customer.orders.find { it.id == id } ?: throw GraphQLError("Order with id \"$id\" does not exist.")
    return customer to order
}

private fun RequestContext.orderLines(order: OrderData) = order.items.mapNotNull { item -> productById(item.productId)?.let { item to it } }

private fun orderSubtotal(lines: List<Pair<OrderItemData, ProductData>>) =
    Math.round(lines.sumOf { (item, product) -> product.finalPriceEur() * item.qty } * 100.0) / 100.0

private fun grandTotal(order: OrderData, subtotal: Double) = Math.round((subtotal + order.shippingAmount - order.discountAmount) * 100.0) / 100.0

internal fun RequestContext.orderList(): Any {
    val customer = requireCustomer()
    val pagination = variables.obj("pagination")
    val perPage = (pagination?.int("perPage") ?: 10).coerceAtLeast(1)
    val page = (pagination?.int("page") ?: 1).coerceAtLeast(1)
    val orders = customer.orders.sortedByDescending { it.createdAt }
    return mapOf(
        "orderList" to mapOf(
            "items" to orders.drop((page - 1) * perPage).take(perPage).map { order ->
                mapOf(
                    "id" to order.id.toString(), "referenceNo" to order.referenceNo, "createdAt" to order.createdAt,
                    "status" to order.status, "grandTotal" to grandTotal(order, orderSubtotal(orderLines(order))),
                    "orderCurrencyCode" to order.currency,
                )
            },
            "pagination" to mapOf(
                "currentPage" to page, "totalItems" to orders.size,
                "nextPage" to if (page * perPage < orders.size) page + 1 else null, "perPage" to perPage,
            ),
        ),
    )
}

/** Quantity of an order line that can still be returned. */
private fun returnableQty(order: OrderData, item: OrderItemData): Double =
    item.qty - order.returns.flatMap { it.items }.filter { it.orderItemId == item.itemId }.sumOf { it.qty }

internal fun RequestContext.orderDetails(): Any {
    val (customer, order) = order(requireStr("id").toIntOrNull())
    val lines = orderLines(order)
    val subtotal = orderSubtotal(lines)
    val address = customer.addresses.find { it.id == order.addressId }
    val addressFields = listOf("company", "firstname", "lastname", "street", "postcode", "city", "countryId", "telephone", "region", "regionId")
    val addressJson = address?.let { addressJson(customer, it, addressFields) }
    val returnable = order.returnable && order.status == "complete"
    val grandTotal = grandTotal(order, subtotal)
    return mapOf(
        "order" to mapOf(
            "id" to order.id.toString(), "referenceNo" to order.referenceNo, "createdAt" to order.createdAt,
            "customerFirstname" to customer.firstname, "customerLastname" to customer.lastname,
            "orderCurrencyCode" to order.currency, "status" to order.status,
            "billingAddress" to addressJson, "shippingAddress" to addressJson,
            "paymentMethodName" to order.paymentMethodName, "shippingDescription" to order.shippingDescription,
            "items" to lines.map { (item, product) ->
                val row = Math.round(product.finalPriceEur() * item.qty * 100.0) / 100.0
                mapOf(
                    "itemId" to item.itemId.toString(), "name" to product.name, "sku" to product.sku,
                    "rowTotal" to Math.round(row / 1.19 * 100.0) / 100.0, "rowTotalInclTax" to row, "qty" to item.qty,
                )
            },
            "subtotal" to Math.round(subtotal / 1.19 * 100.0) / 100.0,
            "baseSubtotalInclTax" to subtotal,
            "shippingAmount" to order.shippingAmount,
            "baseShippingInclTax" to order.shippingAmount,
            "discountAmount" to order.discountAmount,
            "taxAmount" to Math.round((grandTotal - grandTotal / 1.19) * 100.0) / 100.0,
            "grandTotal" to grandTotal,
        ),
        "orderShipments" to mapOf(
            "items" to order.shipments.map { shipment ->
                mapOf(
                    "customerId" to customer.id, "incrementId" to shipment.incrementId, "totalQty" to order.items.sumOf { it.qty },
                    "tracks" to listOf(
                        mapOf(
                            "orderId" to order.id, "createdAt" to shipment.createdAt, "trackNumber" to shipment.trackNumber,
                            "title" to shipment.title, "carrierCode" to shipment.carrierCode,
                            "trackUrl" to "${server.url}tracking/${shipment.carrierCode}/${shipment.trackNumber}",
                        ),
                    ),
                )
            },
        ),
        "possibleReturnItems" to mapOf(
            "possibleRetourItems" to if (!returnable) emptyList() else lines.mapNotNull { (item, product) ->
                returnableQty(order, item).takeIf { it > 0 }?.let { mapOf("orderItemId" to item.itemId, "qty" to it, "sku" to product.sku) }
            },
        ),
        "checkPossibleReturn" to mapOf("success" to (returnable && lines.any { returnableQty(order, it.first) > 0 })),
        "getOrderInvoice" to mapOf("hasInvoice" to (order.invoice != null)),
        "returnedOrderItems" to mapOf(
            "retours" to order.returns.map { retour ->
                mapOf(
                    "orderId" to order.id, "date" to retour.date,
                    "items" to retour.items.map { returned ->
                        mapOf("retourId" to retour.retourId, "name" to lines.find { it.first.itemId == returned.orderItemId }?.second?.name)
                    },
                )
            },
        ),
    )
}

internal fun RequestContext.orderInvoice(): Any {
    val (_, order) = order(variables.int("orderId"))
    val invoice = order.invoice ?: throw GraphQLError("The order has no invoice.")
    return mapOf("getOrderInvoice" to mapOf("invoice" to Base64.getEncoder().encodeToString(invoice.toByteArray())))
}

internal fun RequestContext.addOrderReturn(): Any {
    val (_, order) = order(variables.int("orderId"))
    if (!order.returnable || order.status != "complete") throw GraphQLError("The order can't be returned.")
    val items = variables.objects("items").map { ReturnItemData(it.int("orderItemId") ?: 0, it.double("qty") ?: 0.0, it.str("reason")) }
    if (items.isEmpty()) throw GraphQLError("Please choose the items to return.")
    items.forEach { returned ->
        val line = order.items.find { it.itemId == returned.orderItemId } ?: throw GraphQLError("The order has no item ${returned.orderItemId}.")
        if (returned.qty <= 0 || returned.qty > returnableQty(order, line)) throw GraphQLError("The quantity to return is not available.")
    }
    val retourId = (requireCustomer().orders.flatMap { it.returns }.maxOfOrNull { it.retourId } ?: 0) + 1
    order.returns += ReturnData(retourId, order.id, LocalDate.now().toString(), items.toMutableList())
    return mapOf("addOrderReturn" to mapOf("success" to true))
}

internal fun RequestContext.returnedOrderLabel(): Any {
    val (_, order) = order(variables.int("orderId"))
    val retourId = variables.int("retourId")
    val retour = order.returns.find { it.retourId == retourId }
        ?: return mapOf("returnedOrderLabel" to mapOf("success" to false, "message" to "Return \"$retourId\" does not exist.", "retourLabel" to null))
    val label = "Return label ${order.referenceNo}-${retour.retourId}: " + retour.items.joinToString { "${it.qty.toInt()} x item ${it.orderItemId}" }
    return mapOf("returnedOrderLabel" to mapOf("success" to true, "message" to null, "retourLabel" to Base64.getEncoder().encodeToString(label.toByteArray())))
}
