/*
 * Maps the review summary response between JSON and ProductReviewsSummaryQuery's types through
 * four nested adapters. Data reads "productReviews", ProductReviews reads "reviewsSummary",
 * ReviewsSummary reads the count, the average and the per-star block, and AveragePerStar reads the
 * five per-star numbers. Each level is nullable, so a null anywhere ends that branch without
 * calling the inner adapters. No adapter here uses !!, so missing keys do not throw; they just
 * leave fields null.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ProductReviewsSummaryQuery

object ProductReviewsSummaryQuery_ResponseAdapter {
  /**
   * Uses the same "productReviews" key as the paged reviews query but builds this query's own
   * types, so the two adapters are not interchangeable.
   */
  object Data : Adapter<ProductReviewsSummaryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("productReviews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsSummaryQuery.Data {
      var _productReviews: ProductReviewsSummaryQuery.ProductReviews? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives Data with productReviews null and skips everything beneath it.
          0 -> _productReviews = ProductReviews.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductReviewsSummaryQuery.Data(
        productReviews = _productReviews
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsSummaryQuery.Data) {
      writer.name("productReviews")
      ProductReviews.obj().nullable().toJson(writer, customScalarAdapters, value.productReviews)
    }
  }

  /**
   * Wraps only "reviewsSummary"; this adapter reads no review list.
   */
  object ProductReviews : Adapter<ProductReviewsSummaryQuery.ProductReviews> {
    val RESPONSE_NAMES: List<String> = listOf("reviewsSummary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsSummaryQuery.ProductReviews {
      var _reviewsSummary: ProductReviewsSummaryQuery.ReviewsSummary? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _reviewsSummary = ReviewsSummary.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductReviewsSummaryQuery.ProductReviews(
        reviewsSummary = _reviewsSummary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsSummaryQuery.ProductReviews) {
      writer.name("reviewsSummary")
      ReviewsSummary.obj().nullable().toJson(writer, customScalarAdapters, value.reviewsSummary)
    }
  }

  /**
   * Reads totalCount as an Int and averageRating as a Double. Both are taken from the response as
   * they are and are not recomputed from the per-star values.
   */
  object ReviewsSummary : Adapter<ProductReviewsSummaryQuery.ReviewsSummary> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "averageRating", "averagePerStar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsSummaryQuery.ReviewsSummary {
      var _totalCount: Int? = null
      var _averageRating: Double? = null
      var _averagePerStar: ProductReviewsSummaryQuery.AveragePerStar? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _averageRating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a summary carry a count and an average but a null per-star block.
          2 -> _averagePerStar = AveragePerStar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any key the response did not send stays null; for example, a summary with only
      // "totalCount": 3 gives averageRating and averagePerStar null.
      return ProductReviewsSummaryQuery.ReviewsSummary(
        totalCount = _totalCount,
        averageRating = _averageRating,
        averagePerStar = _averagePerStar
      )
    }

    /**
     * Writes all three keys, even when null, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsSummaryQuery.ReviewsSummary) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("averageRating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
      writer.name("averagePerStar")
      AveragePerStar.obj().nullable().toJson(writer, customScalarAdapters, value.averagePerStar)
    }
  }

  /**
   * Reads five nullable Ints keyed "one" through "five", where index 0 is "one" and index 4 is
   * "five".
   */
  object AveragePerStar : Adapter<ProductReviewsSummaryQuery.AveragePerStar> {
    val RESPONSE_NAMES: List<String> = listOf("one", "two", "three", "four", "five")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsSummaryQuery.AveragePerStar {
      var _one: Int? = null
      var _two: Int? = null
      var _three: Int? = null
      var _four: Int? = null
      var _five: Int? = null
      // Keys may arrive in any order. The index from selectName picks the variable, and -1 ends
      // the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _one = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _two = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _three = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _four = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _five = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No check ties these numbers to totalCount; they are stored as read.
      return ProductReviewsSummaryQuery.AveragePerStar(
        one = _one,
        two = _two,
        three = _three,
        four = _four,
        five = _five
      )
    }

    /**
     * Writes "one" to "five" in that order, null values included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsSummaryQuery.AveragePerStar) {
      writer.name("one")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.one)
      writer.name("two")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.two)
      writer.name("three")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.three)
      writer.name("four")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.four)
      writer.name("five")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.five)
    }
  }
}
