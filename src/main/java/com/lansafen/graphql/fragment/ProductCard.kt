/*
 * Describes one product as a tree of immutable Kotlin data classes that implement Apollo's
 * Fragment.Data marker, so the record can serve as fragment data in Apollo responses. The
 * top-level record nests price, image, gallery, review, stock, option, label and child records.
 * Nullable types mark values that may be absent, while non-null types must always be supplied at
 * construction. Each data class gets structural equals, hashCode, copy and toString, so two cards
 * with equal fields compare equal.
 */
package com.lansafen.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * applicationType is typed Any?, so readers must cast it themselves; gallery, children and options
 * are non-null lists that may still be empty, while a null labels differs from an empty one.
 */
data class ProductCard(
  val applicationType: Any?,
  val id: String,
  val name: String,
  val sku: String,
  val price: Price,
  val productImage: ProductImage?,
  val gallery: List<Gallery>,
  val urlPath: String,
  val volume: String?,
  val popularity: Int?,
  val rating: Int?,
  val reviewsSummary: ReviewsSummary?,
  val baseprice: String?,
  val stock: Stock?,
  val shortDescription: String?,
  val brand: String?,
  val type: String?,
  val hasCustomOptions: Boolean?,
  val children: List<Child>,
  val options: List<Option>,
  val labels: List<Label>?,
) : Fragment.Data {
  /**
   * Only regular is required; the special, minPrice and minTier amounts may each be null.
   */
  data class Price(
    val regular: Double,
    val special: Double?,
    val minPrice: Double?,
    val minTier: Double?,
  )

  data class ProductImage(
    val default: String,
    val retina: String?,
    val defaultWebp: String?,
    val retinaWebp: String?,
  )

  data class Gallery(
    val full: String,
    val thumbnail: String,
    val webpFull: String?,
    val webpThumbnail: String?,
    val type: String,
    val embedUrl: String?,
  )

  /**
   * Both the count and the average may be null.
   */
  data class ReviewsSummary(
    val totalCount: Int?,
    val averageRating: Double?,
  )

  /**
   * qty is always present even when isInStock is null.
   */
  data class Stock(
    val isInStock: Boolean?,
    val qty: Double,
  )

  data class Value(
    val valueIndex: String,
    val label: String?,
    val isInStock: Boolean?,
    val swatch: Swatch?,
  )

  /**
   * Each option groups its selectable values, and each value may carry a swatch.
   */
  data class Option(
    val id: String,
    val values: List<Value>,
  )

  data class Swatch(
    val type: String,
    val value: String?,
  )

  /**
   * Every field is nullable, including the images list.
   */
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
    val images: List<Image>?,
  )

  data class Image(
    val image: String?,
  )

  /**
   * Holds only the custom-options flag for each child.
   */
  data class Child(
    val hasCustomOptions: Boolean?,
  )
}
