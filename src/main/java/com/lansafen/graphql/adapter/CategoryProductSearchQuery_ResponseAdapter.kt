/*
 * Converts the JSON response of CategoryProductSearchQuery into its nested Kotlin data classes and
 * back, with one adapter object for each level of the response tree: Data → Category → ProductList
 * (an Item list plus Pagination), and Category → ContentData → Header_container_app → Image. Each
 * fromJson runs the same loop: selectName returns the index of the next listed key, the matching
 * branch decodes that value into a local, and any other result ends the loop. The locals are then
 * assembled, and required fields are unwrapped with !!. Child objects go through obj(), which
 * opens and closes the nested JSON object around the child adapter, so each child only sees its
 * own fields. toJson writes every field in a fixed order, nulls included.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.CategoryProductSearchQuery
import com.lansafen.graphql.fragment.ProductCardImpl_ResponseAdapter

object CategoryProductSearchQuery_ResponseAdapter {

  object Data: Adapter<CategoryProductSearchQuery.Data> {
    /**
     * The position of each key in this list is the index the when branch matches on, so inserting
     * or reordering a name without renumbering the branches would decode values into the wrong
     * fields.
     */
    val responseNames = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductSearchQuery.Data {
      var category: CategoryProductSearchQuery.Category? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // category is nullable, so a JSON null or an absent key both leave it null and Data is
          // still built.
          0 -> category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryProductSearchQuery.Data(
        category = category
      )
    }

    /**
     * The key is written even when category is null, producing "category": null rather than
     * leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductSearchQuery.Data) {
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  object Category: Adapter<CategoryProductSearchQuery.Category> {
    val responseNames = listOf("id", "name", "altName","productList", "contentData")

    /**
     * Only id is required: if the response lacks it, id!! throws a NullPointerException after the
     * loop. A key that appears twice keeps its last value, because each branch simply reassigns
     * its local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductSearchQuery.Category {
      var id: String? = null
      var name: String? = null
      var altName: String? = null
      var productList: CategoryProductSearchQuery.ProductList? = null
      var contentData: CategoryProductSearchQuery.ContentData? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> altName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productList = ProductList.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> contentData = ContentData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryProductSearchQuery.Category(
        id = id!!,
        name = name,
        altName = altName,
        productList = productList,
        contentData = contentData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductSearchQuery.Category) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("altName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altName)
      writer.name("productList")
      ProductList.obj().nullable().toJson(writer, customScalarAdapters, value.productList)
      writer.name("contentData")
      ContentData.obj().nullable().toJson(writer, customScalarAdapters, value.contentData)
    }
  }

  object ProductList: Adapter<CategoryProductSearchQuery.ProductList> {
    val responseNames = listOf("items", "pagination")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductSearchQuery.ProductList {
      var items: List<CategoryProductSearchQuery.Item>? = null
      var pagination: CategoryProductSearchQuery.Pagination? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // Item is wrapped with obj(true) so each element object is buffered, which lets
          // Item.fromJson rewind and read it a second time. list() expects a JSON array whose
          // elements are not nullable.
          0 -> items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> pagination = Pagination.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both items and pagination are required here, so a productList object missing either key
      // fails on !! rather than yielding an empty list.
      return CategoryProductSearchQuery.ProductList(
        items = items!!,
        pagination = pagination!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductSearchQuery.ProductList) {
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
      writer.name("pagination")
      Pagination.obj().toJson(writer, customScalarAdapters, value.pagination)
    }
  }

  /**
   * Decodes a product entry in two passes over one JSON object. The first pass picks up only
   * __typename and skips every other key, then the ProductCard fragment adapter decodes the whole
   * object, so Item carries both the typename and the fragment.
   */
  object Item: Adapter<CategoryProductSearchQuery.Item> {
    val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductSearchQuery.Item {
      var typename: String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename0 = typename
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val productCard = ProductCardImpl_ResponseAdapter.ProductCard.fromJson(reader, customScalarAdapters)
      // A missing __typename still fails here on !!, even after the fragment pass has succeeded.
      return CategoryProductSearchQuery.Item(
        __typename = __typename0!!,
        productCard = productCard
      )
    }

    /**
     * No obj() wraps the fragment call, so ProductCard's fields are written into the same JSON
     * object right after __typename, matching how fromJson reads both from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductSearchQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductCardImpl_ResponseAdapter.ProductCard.toJson(writer, customScalarAdapters, value.productCard)
    }
  }

  object Pagination: Adapter<CategoryProductSearchQuery.Pagination> {
    val responseNames = listOf("currentPage", "totalItems", "nextPage")

    /**
     * currentPage and totalItems are required and nextPage may be null; for example
     * {"currentPage":2,"totalItems":40,"nextPage":null} yields Pagination(2, 40, null), while
     * leaving out totalItems throws on totalItems!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductSearchQuery.Pagination {
      var currentPage: Int? = null
      var totalItems: Int? = null
      var nextPage: Int? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> currentPage = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalItems = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> nextPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryProductSearchQuery.Pagination(
        currentPage = currentPage!!,
        totalItems = totalItems!!,
        nextPage = nextPage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductSearchQuery.Pagination) {
      writer.name("currentPage")
      IntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
      writer.name("totalItems")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalItems)
      writer.name("nextPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.nextPage)
    }
  }

  object ContentData: Adapter<CategoryProductSearchQuery.ContentData> {
    val responseNames = listOf("header_container_app")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductSearchQuery.ContentData {
      var header_container_app: List<CategoryProductSearchQuery.Header_container_app>? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // The list itself may be null, but once it is present every element goes through
          // Header_container_app and must be a non-null object.
          0 -> header_container_app = Header_container_app.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryProductSearchQuery.ContentData(
        header_container_app = header_container_app
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductSearchQuery.ContentData) {
      writer.name("header_container_app")
      Header_container_app.obj().list().nullable().toJson(writer, customScalarAdapters, value.header_container_app)
    }
  }

  object Header_container_app: Adapter<CategoryProductSearchQuery.Header_container_app> {
    val responseNames = listOf("id", "image", "targetId", "targetType", "targetParams")

    /**
     * Only id is required; image and the three target strings stay null when their keys are
     * absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductSearchQuery.Header_container_app {
      var id: String? = null
      var image: CategoryProductSearchQuery.Image? = null
      var targetId: String? = null
      var targetType: String? = null
      var targetParams: String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> targetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> targetType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> targetParams = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryProductSearchQuery.Header_container_app(
        id = id!!,
        image = image,
        targetId = targetId,
        targetType = targetType,
        targetParams = targetParams
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductSearchQuery.Header_container_app) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("targetId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetId)
      writer.name("targetType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetType)
      writer.name("targetParams")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetParams)
    }
  }

  object Image: Adapter<CategoryProductSearchQuery.Image> {
    val responseNames = listOf("url", "width", "height")

    /**
     * Every field is nullable, so an empty image object {} decodes to Image(null, null, null)
     * without error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryProductSearchQuery.Image {
      var url: String? = null
      var width: Int? = null
      var height: Int? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryProductSearchQuery.Image(
        url = url,
        width = width,
        height = height
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryProductSearchQuery.Image) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }
}
