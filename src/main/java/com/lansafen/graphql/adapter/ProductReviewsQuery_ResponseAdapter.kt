/*
 * Maps a page of product reviews between JSON and ProductReviewsQuery's types. Data reads the
 * nullable "productReviews" object, ProductReviews reads the review list and paging numbers,
 * Review reads each review, and RatingVote reads each vote within it. Every field at every level
 * is nullable, so fromJson does not throw for a missing key, and an absent key and a JSON null
 * both give null. Reading loops on selectName until the object ends, while writing emits each key
 * in RESPONSE_NAMES order.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ProductReviewsQuery

object ProductReviewsQuery_ResponseAdapter {
  object Data : Adapter<ProductReviewsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("productReviews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsQuery.Data {
      var _productReviews: ProductReviewsQuery.ProductReviews? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing "productReviews" yields Data with productReviews null, so callers
          // check it before reading the page.
          0 -> _productReviews = ProductReviews.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductReviewsQuery.Data(
        productReviews = _productReviews
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsQuery.Data) {
      writer.name("productReviews")
      ProductReviews.obj().nullable().toJson(writer, customScalarAdapters, value.productReviews)
    }
  }

  /**
   * Holds one page: the reviews themselves plus pageSize, currentPage and filteredCount, each read
   * as a nullable Int.
   */
  object ProductReviews : Adapter<ProductReviewsQuery.ProductReviews> {
    val RESPONSE_NAMES: List<String> = listOf("reviews", "pageSize", "currentPage", "filteredCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsQuery.ProductReviews {
      var _reviews: List<ProductReviewsQuery.Review?>? = null
      var _pageSize: Int? = null
      var _currentPage: Int? = null
      var _filteredCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the inside out. obj() reads one review object, nullable()
          // lets an element be null, list() reads the array, and the outer nullable() lets the
          // whole value be null; for example, "reviews": [null, {...}] gives a two-element list
          // whose first entry is null.
          0 -> _reviews = Review.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _pageSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _currentPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _filteredCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Values are passed through as read, with no check that currentPage or filteredCount agree
      // with the size of the list.
      return ProductReviewsQuery.ProductReviews(
        reviews = _reviews,
        pageSize = _pageSize,
        currentPage = _currentPage,
        filteredCount = _filteredCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsQuery.ProductReviews) {
      writer.name("reviews")
      Review.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.reviews)
      writer.name("pageSize")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
      writer.name("currentPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
      writer.name("filteredCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.filteredCount)
    }
  }

  /**
   * Reads one review: three text fields, nickname, two Int ids and a list of rating votes.
   * reviewCreatedAt is kept as a string, with no date parsing here.
   */
  object Review : Adapter<ProductReviewsQuery.Review> {
    val RESPONSE_NAMES: List<String> = listOf("entityId", "title", "detail", "nickname", "ratingVotes", "reviewId", "reviewCreatedAt")

    /**
     * A key repeated within one review overwrites the earlier value, because each case just
     * reassigns its variable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsQuery.Review {
      var _entityId: Int? = null
      var _title: String? = null
      var _detail: String? = null
      var _nickname: String? = null
      var _ratingVotes: List<ProductReviewsQuery.RatingVote?>? = null
      var _reviewId: Int? = null
      var _reviewCreatedAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _entityId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _detail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same two-level nullability as reviews, so both the vote list and individual
          // votes may be null.
          4 -> _ratingVotes = RatingVote.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _reviewId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _reviewCreatedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductReviewsQuery.Review(
        entityId = _entityId,
        title = _title,
        detail = _detail,
        nickname = _nickname,
        ratingVotes = _ratingVotes,
        reviewId = _reviewId,
        reviewCreatedAt = _reviewCreatedAt
      )
    }

    /**
     * Writes keys in the same order as RESPONSE_NAMES, emitting null for absent values, so every
     * key appears in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsQuery.Review) {
      writer.name("entityId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.entityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("detail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.detail)
      writer.name("nickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
      writer.name("ratingVotes")
      RatingVote.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.ratingVotes)
      writer.name("reviewId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.reviewId)
      writer.name("reviewCreatedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reviewCreatedAt)
    }
  }

  /**
   * Reads one rating vote: percent as a nullable Double, value as a nullable Int and ratingCode as
   * a nullable string.
   */
  object RatingVote : Adapter<ProductReviewsQuery.RatingVote> {
    val RESPONSE_NAMES: List<String> = listOf("percent", "value", "ratingCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsQuery.RatingVote {
      var _percent: Double? = null
      var _value: Int? = null
      var _ratingCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _percent = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _ratingCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A vote object with none of the three keys still yields a RatingVote with all fields null.
      return ProductReviewsQuery.RatingVote(
        percent = _percent,
        value = _value,
        ratingCode = _ratingCode
      )
    }

    /**
     * Output order is percent, value, ratingCode, matching indexes 0 to 2 used when reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsQuery.RatingVote) {
      writer.name("percent")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.percent)
      writer.name("value")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("ratingCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ratingCode)
    }
  }
}
