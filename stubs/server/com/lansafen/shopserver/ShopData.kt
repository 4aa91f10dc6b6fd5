/*
 * Stand-in for the shop's GraphQL backend (test class path only): the state the local shop server
 * keeps. The seed (stores, catalog, reviews, CMS, coupons, customers with orders) comes from
 * stubs/server/shop-data.json; sessions, carts, wishlists, addresses, reviews, subscriptions and
 * returns then change as the app's mutations say. Every class has defaults for all fields so Gson
 * builds it through the no-argument constructor.
 */
package com.lansafen.shopserver

import com.google.gson.JsonObject

class StoreData(
    var code: String = "",
    var name: String = "",
    var website: String = "",
    var websiteName: String = "",
    var group: String = "",
    var groupName: String = "",
    var isDefault: Boolean = false,
    var locale: String = "",
    var currency: String = "EUR",
    /** Prices of the catalog are kept in EUR; a store multiplies them by this factor. */
    var priceFactor: Double = 1.0,
    var config: MutableMap<String, String> = linkedMapOf(),
)

class SortOrderData(var name: String = "", var field: String = "", var direction: String? = null)

class RegionData(var id: String = "", var code: String = "", var name: String? = null)

class CountryData(var code: String = "", var localName: String? = null, var regions: List<RegionData> = emptyList())

class ZipPatternData(var example: String? = null, var pattern: String? = null)

class ZipListData(var country: String = "", var pattern: List<ZipPatternData> = emptyList())

class CategoryHeaderData(
    var id: String = "",
    var image: String? = null,
    var targetType: String? = null,
    var targetId: String? = null,
    var targetParams: String? = null,
)

class CategoryData(
    var id: Int = 0,
    var parentId: Int = 0,
    var name: String = "",
    var altName: String? = null,
    var isActive: Boolean = true,
    var position: Int = 0,
    var image: String? = null,
    var urlPath: String = "",
    var header: CategoryHeaderData? = null,
)

class LabelData(
    var entityId: Int = 0,
    var text: String? = null,
    var type: String? = null,
    var percent: Double? = null,
    var isSale: Boolean = false,
    var size: String? = null,
    var rotated: Boolean = false,
    var transparent: Boolean = false,
    var priority: Int? = null,
    var badge: Boolean = false,
)

class OptionValueData(
    var valueIndex: String = "",
    var label: String = "",
    var swatchType: String? = null,
    var swatchValue: String? = null,
)

class OptionData(
    var id: String = "",
    var attributeId: String = "",
    var attributeCode: String = "",
    var label: String = "",
    var values: List<OptionValueData> = emptyList(),
)

class ProductData(
    var id: String = "",
    var sku: String = "",
    var name: String = "",
    var brand: String? = null,
    /** simple, configurable or bundle. */
    var type: String = "simple",
    var categoryIds: List<Int> = emptyList(),
    var price: Double = 0.0,
    var specialPrice: Double? = null,
    var qty: Double = 0.0,
    var volume: String? = null,
    var normPrice: String? = null,
    var popularity: Int = 0,
    var createdAt: String = "",
    var shortDescription: String? = null,
    var description: String? = null,
    var ingredients: String? = null,
    var directions: String? = null,
    var applicationType: List<String> = emptyList(),
    var images: List<String> = emptyList(),
    /** YouTube embed URLs of the product's videos; the gallery shows them after the images. */
    var videos: List<String> = emptyList(),
    var labels: List<LabelData> = emptyList(),
    var options: List<OptionData> = emptyList(),
    var children: List<ProductData> = emptyList(),
    /** For a child of a configurable product: attribute code to value index. */
    var configurations: Map<String, String> = emptyMap(),
    var recommendations: List<String> = emptyList(),
) {
    @Transient var parent: ProductData? = null
    val isInStock: Boolean get() = if (children.isNotEmpty()) children.any { it.qty > 0 } else qty > 0
    val totalQty: Double get() = if (children.isNotEmpty()) children.sumOf { it.qty } else qty
}

class ReviewData(
    var id: Int = 0,
    var productId: String = "",
    var nickname: String = "",
    var title: String = "",
    var detail: String = "",
    var rating: Int = 0,
    var createdAt: String = "",
    /** The signed-in customer who wrote it; null for the seeded reviews and anonymous ones. */
    var customerId: Int? = null,
)

class CmsPageData(
    var id: String = "",
    var path: String = "",
    var title: String? = null,
    var metaTitle: String? = null,
    var content: List<JsonObject> = emptyList(),
)

class CtaBannerItemData(var active: Int = 1, var url: String? = null, var content: String? = null)

class CtaBannersData(var id: String = "", var items: List<CtaBannerItemData> = emptyList())

class CouponData(var code: String = "", var type: Int = 1, var percent: Double = 0.0)

class PackstationData(
    var id: Int = 0,
    var street: String = "",
    var streetNo: String = "",
    var zip: String = "",
    var city: String = "",
)

class AddressData(
    var id: Int = 0,
    var company: String? = null,
    var prefix: String? = null,
    var firstname: String = "",
    var lastname: String = "",
    var street: List<String> = emptyList(),
    var city: String = "",
    var postcode: String = "",
    var countryId: String = "",
    var region: String? = null,
    var regionId: Int? = null,
    var telephone: String? = null,
    var fax: String? = null,
    var shipToPackstation: Int? = null,
    var dhlAccount: String? = null,
)

class OrderItemData(var itemId: Int = 0, var productId: String = "", var qty: Double = 0.0)

class ShipmentData(
    var incrementId: String = "",
    var createdAt: String = "",
    var trackNumber: String = "",
    var title: String = "",
    var carrierCode: String = "",
)

class ReturnData(var retourId: Int = 0, var orderId: Int = 0, var date: String = "", var items: MutableList<ReturnItemData> = mutableListOf())

class ReturnItemData(var orderItemId: Int = 0, var qty: Double = 0.0, var reason: String? = null)

class OrderData(
    var id: Int = 0,
    var referenceNo: String = "",
    var createdAt: String = "",
    var status: String = "",
    var currency: String = "EUR",
    var addressId: Int = 0,
    var paymentMethodName: String? = null,
    var shippingDescription: String? = null,
    var shippingAmount: Double = 0.0,
    var discountAmount: Double = 0.0,
    var items: List<OrderItemData> = emptyList(),
    var shipments: List<ShipmentData> = emptyList(),
    var returnable: Boolean = false,
    var invoice: String? = null,
    var returns: MutableList<ReturnData> = mutableListOf(),
)

class CustomerData(
    var id: Int = 0,
    var groupId: Int = 1,
    var email: String = "",
    var password: String = "",
    var prefix: String? = null,
    var firstname: String = "",
    var lastname: String = "",
    var dob: String? = null,
    var customerNo: String? = null,
    var websiteId: Int = 1,
    var defaultBilling: String? = null,
    var defaultShipping: String? = null,
    var addresses: MutableList<AddressData> = mutableListOf(),
    /** Product ids. */
    var wishlist: MutableList<String> = mutableListOf(),
    /** Skus with a back-in-stock subscription. */
    var subscriptions: MutableList<String> = mutableListOf(),
    var orders: MutableList<OrderData> = mutableListOf(),
    var isSubscribed: Boolean = false,
    /**
     * Social sign-in provider (facebook, amazon, paypal) to the token or authorization code its
     * account hands out for this customer: the stand-in has no provider to ask who a token belongs to.
     */
    var socialLogins: MutableMap<String, String> = linkedMapOf(),
) {
    @Transient var cart: CartData = CartData()
}

class ShopData(
    var stores: List<StoreData> = emptyList(),
    var sortOrderList: List<SortOrderData> = emptyList(),
    var countries: List<CountryData> = emptyList(),
    var zipPatterns: List<ZipListData> = emptyList(),
    var categories: List<CategoryData> = emptyList(),
    var products: List<ProductData> = emptyList(),
    var reviews: MutableList<ReviewData> = mutableListOf(),
    var cmsPages: List<CmsPageData> = emptyList(),
    var contentfulObjects: List<JsonObject> = emptyList(),
    var ctaBanners: CtaBannersData? = null,
    var coupons: List<CouponData> = emptyList(),
    var packstations: List<PackstationData> = emptyList(),
    var customers: MutableList<CustomerData> = mutableListOf(),
)

/** One line of a cart: the bought product (a child for configurable products) and its quantity. */
class CartItemData(
    val itemId: Int,
    val product: ProductData,
    var qty: Double,
    val options: List<Pair<String, String>>,
)

class CartData(
    val items: MutableList<CartItemData> = mutableListOf(),
    var couponCode: String? = null,
    var paybackNumber: String? = null,
    var paybackScrid: String? = null,
    val paybackCoupons: MutableList<String> = mutableListOf(),
) {
    fun clear() {
        items.clear()
        couponCode = null
        paybackNumber = null
        paybackScrid = null
        paybackCoupons.clear()
    }
}

/** A `session-key` cookie: its cart and wishlist while a guest, and the signed-in customer. */
class Session(val key: String) {
    var customerId: Int? = null
    val guestCart = CartData()
    val guestWishlist = mutableListOf<String>()
    val guestSubscriptions = mutableListOf<String>()
}
