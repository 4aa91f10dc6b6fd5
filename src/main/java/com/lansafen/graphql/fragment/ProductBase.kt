/*
 * Holds one product's data as immutable value types, with each nested object or list element in
 * the product modelled by its own nested class. A nullable type marks a value that may be absent,
 * while the fields typed Any? carry values with no declared shape, so callers must check their
 * runtime type before using them.
 */
package com.lansafen.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Implementing Fragment.Data lets Apollo's fragment APIs use this type, and as a data class its
 * equality compares every field, including list contents.
 */
data class ProductBase(
  val id: String,
  val sku: String,
  val name: String,
  val brand: String?,
  val isInStock: Boolean?,
  val paybackEnabled: Any?,
  val paybackBasePoints: Int?,
  val type: String?,
  val price: Price,
  val gallery: List<Gallery>,
  val storeUrls: List<StoreUrl>?,
  val stock: Stock?,
  val reviewsSummary: ReviewsSummary?,
  val labels: List<Label>?,
  val categoryIds: List<String>?,
  val volume: String?,
  val categoryPath: String?,
  val baseprice: String?,
  val contentData: ContentData?,
  val customOptions: List<CustomOption>?,
  val hasCustomOptions: Boolean?,
  val children: List<Child>
) : Fragment.Data {
  /**
   * Only regular is required, so a price is always available even when no special, minimum or tier
   * price exists.
   */
  data class Price(
    val regular: Double,
    val special: Double?,
    val minPrice: Double?,
    val minTier: Double?,
    val specialPriceFrom: Double?,
    val specialPriceTo: Double?
  )

  data class Gallery(
    val full: String,
    val thumbnail: String,
    val webpFull: String?,
    val webpThumbnail: String?,
    val type: String,
    val embedUrl: String?
  )

  data class StoreUrl(
    val storeCode: String?,
    val url: String?
  )

  /**
   * Here qty is always present, whereas isInStock may be null, both in this class and on the
   * product itself.
   */
  data class Stock(
    val isInStock: Boolean?,
    val qty: Double
  )

  data class ReviewsSummary(
    val totalCount: Int?,
    val averageRating: Double?
  )

  data class Label(
    val entityId: Int?,
    val text: String?,
    val type: String?,
    val percent: Double?,
    val isSale: Boolean?,
    val size: String?,
    val rotated: Boolean?,
    val transparent: Boolean?,
    val priority: Int?,
    val badge: Boolean?,
    val images: List<Image>?
  )

  data class CustomOption(
    val title: String?,
    val type: String?,
    val productSku: String?,
    val optionId: Int?,
    val values: List<Value>?
  )

  /**
   * Its storeUrls use StoreUrl1 rather than StoreUrl, and because data class equality checks the
   * class, a StoreUrl1 never equals a StoreUrl with the same fields.
   */
  data class ContentData(
    val id: String,
    val sku: String?,
    val shortDescription: String?,
    val longDescription: Any?,
    val tagNavigation: Any?,
    val description: String?,
    val directions: Any?,
    val testresults: String?,
    val ingredients: String?,
    val canonicalLink: String?,
    val productQuotes: Any?,
    val upsaleContainer: Any?,
    val metaTitle: String?,
    val metaDescription: String?,
    val index: String?,
    val pressArea: String?,
    val storeUrls: List<StoreUrl1>?
  )

  /**
   * The children list itself is non-null but may be empty.
   */
  data class Child(
    val hasCustomOptions: Boolean?
  )

  data class Image(
    val image: String?
  )

  data class StoreUrl1(
    val storeCode: String?,
    val url: String?
  )

  data class Value(
    val title: String?,
    val price: Double?,
    val priceType: String?,
    val optionTypeId: Int?
  )
}
