/*
 * Converts the JSON result of the store configuration query to and from the StoreConfigDataQuery
 * model classes, with one adapter object per nested response type. Reading starts at Data, which
 * hands each field to the adapter of its nested type. From there control descends through
 * CountryList to Item and Region, through ZipList to List and Pattern, and through BackendConfig
 * to Shop, SortOrderList, Value and Store. Each adapter keeps a RESPONSE_NAMES list whose
 * positions match the numbered branches of its reader loop. Writing walks the same tree in a fixed
 * field order, and no adapter holds mutable state.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.StoreConfigDataQuery
import com.lansafen.graphql.type.SortOrderDirection
import com.lansafen.graphql.type.adapter.SortOrderDirection_ResponseAdapter

/**
 * Serves as a namespace for the nested adapter objects and holds no state; callers reach them as
 * StoreConfigDataQuery_ResponseAdapter.Data, StoreConfigDataQuery_ResponseAdapter.Shop and so on.
 */
class StoreConfigDataQuery_ResponseAdapter {

  /**
   * Entry adapter for the whole response; the four fields are read in whatever order the JSON
   * presents them and written back in the order of RESPONSE_NAMES.
   */
  object Data : Adapter<StoreConfigDataQuery.Data> {
    /**
     * The position of each name is the branch number used in fromJson below, so adding or
     * reordering names means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("storeConfigKeyValues", "countryList", "zipList", "backendConfig")

    /**
     * Each field starts as null and is filled only when its name is met, so a field absent from
     * the JSON stays null. For example, {"countryList":{"items":[]},"zipList":null} selects 1 then
     * 2, leaving storeConfigKeyValues and backendConfig null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.Data {
      var storeConfigKeyValues: kotlin.collections.List<StoreConfigDataQuery.StoreConfigKeyValue>? = null
      var countryList: StoreConfigDataQuery.CountryList? = null
      var zipList: StoreConfigDataQuery.ZipList? = null
      var backendConfig: StoreConfigDataQuery.BackendConfig? = null
      while (true) {
        // selectName gives the index of the next matched name in RESPONSE_NAMES; any other result
        // ends the loop, and the collected values are then turned into the model.
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and nullable() lets the whole array be JSON null, so the
          // list may be null while its elements may not.
          0 -> storeConfigKeyValues = ObjectAdapter(StoreConfigKeyValue, false).list().nullable().fromJson(reader, customScalarAdapters)
          // countryList has no nullable() wrapper, so a JSON null here is not accepted as a value.
          1 -> countryList = ObjectAdapter(CountryList, false).fromJson(reader, customScalarAdapters)
          2 -> zipList = ObjectAdapter(ZipList, false).nullable().fromJson(reader, customScalarAdapters)
          3 -> backendConfig = ObjectAdapter(BackendConfig, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // countryList is the only required field of Data; if its name never appeared, the !! throws
      // NullPointerException instead of building a partial Data.
      return StoreConfigDataQuery.Data(storeConfigKeyValues, countryList!!, zipList, backendConfig)
    }

    /**
     * Writes every field name, including those whose value is null, which the nullable wrappers
     * emit as JSON null. ObjectAdapter surrounds each nested value with its own object braces, so
     * the nested adapters write only name/value pairs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.Data,
    ) {
      writer.name("storeConfigKeyValues")
      ObjectAdapter(StoreConfigKeyValue, false).list().nullable().toJson(writer, customScalarAdapters, `value`.storeConfigKeyValues)
      writer.name("countryList")
      ObjectAdapter(CountryList, false).toJson(writer, customScalarAdapters, `value`.countryList)
      writer.name("zipList")
      ObjectAdapter(ZipList, false).nullable().toJson(writer, customScalarAdapters, `value`.zipList)
      writer.name("backendConfig")
      ObjectAdapter(BackendConfig, false).nullable().toJson(writer, customScalarAdapters, `value`.backendConfig)
    }
  }

  /**
   * Adapter for one configuration entry; all three strings are optional, so any subset of them may
   * be present.
   */
  object StoreConfigKeyValue : Adapter<StoreConfigDataQuery.StoreConfigKeyValue> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("path", "key", "value")

    /**
     * Unlike Data, returns straight from the else branch because nothing is checked after the
     * loop; unread fields become null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.StoreConfigKeyValue {
      var path: String? = null
      var key: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.StoreConfigKeyValue(path, key, value)
        }
      }
    }

    /**
     * The three fields are always written as path, key, value, whatever order they were read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.StoreConfigKeyValue,
    ) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.path)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.value)
    }
  }

  /**
   * Wraps the country items; items is required and has no nullable wrapper.
   */
  object CountryList : Adapter<StoreConfigDataQuery.CountryList> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("items")

    /**
     * If the object has no "items" name, items stays null and the !! on return throws
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.CountryList {
      var items: kotlin.collections.List<StoreConfigDataQuery.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is decoded by the Item adapter below, which in turn decodes its
          // regions.
          0 -> items = ObjectAdapter(Item, false).list().fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.CountryList(items!!)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.CountryList,
    ) {
      writer.name("items")
      ObjectAdapter(Item, false).list().toJson(writer, customScalarAdapters, `value`.items)
    }
  }

  /**
   * Container for per-country zip entries; unlike CountryList, its list may be absent or null, and
   * the result is then a ZipList holding null.
   */
  object ZipList : Adapter<StoreConfigDataQuery.ZipList> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.ZipList {
      var list: kotlin.collections.List<StoreConfigDataQuery.List>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The element type is the nested List model, decoded by the List adapter below. Inside
          // this class an unqualified List means that object, so the standard list type is spelled
          // kotlin.collections.List throughout.
          0 -> list = ObjectAdapter(List, false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.ZipList(list)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.ZipList,
    ) {
      writer.name("list")
      ObjectAdapter(List, false).list().nullable().toJson(writer, customScalarAdapters, `value`.list)
    }
  }

  /**
   * Adapter for one country's zip formats: an optional country string and an optional array of
   * Pattern objects.
   */
  object List : Adapter<StoreConfigDataQuery.List> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("country", "pattern")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.List {
      var country: String? = null
      var pattern: kotlin.collections.List<StoreConfigDataQuery.Pattern>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Shares the name pattern with a field of Pattern, but here it is an array of objects,
          // each decoded by the Pattern adapter.
          1 -> pattern = ObjectAdapter(Pattern, false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.List(country, pattern)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.List,
    ) {
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.country)
      writer.name("pattern")
      ObjectAdapter(Pattern, false).list().nullable().toJson(writer, customScalarAdapters, `value`.pattern)
    }
  }

  /**
   * Leaf adapter for one zip format entry; both strings are optional and are written back even
   * when null.
   */
  object Pattern : Adapter<StoreConfigDataQuery.Pattern> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("example", "pattern")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.Pattern {
      var example: String? = null
      var pattern: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> example = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.Pattern(example, pattern)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.Pattern,
    ) {
      writer.name("example")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.example)
      writer.name("pattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.pattern)
    }
  }

  /**
   * Adapter for one country item; code and regions are required, and localName is optional.
   */
  object Item : Adapter<StoreConfigDataQuery.Item> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("code", "localName", "regions")

    /**
     * Returns once selectName stops matching. A missing code or regions makes the !! throw
     * NullPointerException, while a missing localName just stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.Item {
      var code: String? = null
      var localName: String? = null
      var regions: kotlin.collections.List<StoreConfigDataQuery.Region>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter, unlike NullableStringAdapter, does not accept JSON null, so code must
          // be a real string when present.
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> localName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // regions has no nullable wrapper: an empty array gives an empty list, but a JSON null
          // is not accepted.
          2 -> regions = ObjectAdapter(Region, false).list().fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.Item(code!!, localName, regions!!)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.Item,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.code)
      writer.name("localName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.localName)
      writer.name("regions")
      ObjectAdapter(Region, false).list().toJson(writer, customScalarAdapters, `value`.regions)
    }
  }

  /**
   * Leaf adapter for a region; id and code are required strings, and name is optional.
   */
  object Region : Adapter<StoreConfigDataQuery.Region> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "code", "name")

    /**
     * For {"code":"A","id":"1"} the loop selects 1 then 0 and then ends, giving a Region whose
     * name is null. Without "id" or "code", the !! in the return throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.Region {
      var id: String? = null
      var code: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.Region(id!!, code!!, name)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.Region,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.code)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.name)
    }
  }

  /**
   * Adapter for backend settings: activeLocale is required, and shop is an optional nested object.
   */
  object BackendConfig : Adapter<StoreConfigDataQuery.BackendConfig> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("activeLocale", "shop")

    /**
     * A missing activeLocale makes the !! at the return throw NullPointerException; a missing or
     * null shop leaves shop null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.BackendConfig {
      var activeLocale: String? = null
      var shop: StoreConfigDataQuery.Shop? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> activeLocale = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> shop = ObjectAdapter(Shop, false).nullable().fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.BackendConfig(activeLocale!!, shop)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.BackendConfig,
    ) {
      writer.name("activeLocale")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.activeLocale)
      writer.name("shop")
      ObjectAdapter(Shop, false).nullable().toJson(writer, customScalarAdapters, `value`.shop)
    }
  }

  /**
   * Adapter for the shop block; all four fields are required: two strings and two arrays of
   * objects.
   */
  object Shop : Adapter<StoreConfigDataQuery.Shop> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("activeCurrency", "activeStore", "sortOrderList", "stores")

    /**
     * The return needs every field set, so the object must contain all four names, though either
     * list may still be empty.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.Shop {
      var activeCurrency: String? = null
      var activeStore: String? = null
      var sortOrderList: kotlin.collections.List<StoreConfigDataQuery.SortOrderList>? = null
      var stores: kotlin.collections.List<StoreConfigDataQuery.Store>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> activeCurrency = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> activeStore = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each sort order entry is read by SortOrderList, which may hold a nested Value with the
          // sort field and direction.
          2 -> sortOrderList = ObjectAdapter(SortOrderList, false).list().fromJson(reader, customScalarAdapters)
          3 -> stores = ObjectAdapter(Store, false).list().fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.Shop(activeCurrency!!, activeStore!!, sortOrderList!!, stores!!)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.Shop,
    ) {
      writer.name("activeCurrency")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.activeCurrency)
      writer.name("activeStore")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.activeStore)
      writer.name("sortOrderList")
      ObjectAdapter(SortOrderList, false).list().toJson(writer, customScalarAdapters, `value`.sortOrderList)
      writer.name("stores")
      ObjectAdapter(Store, false).list().toJson(writer, customScalarAdapters, `value`.stores)
    }
  }

  /**
   * Adapter for one named sort option: the name is required, and its value object is optional.
   */
  object SortOrderList : Adapter<StoreConfigDataQuery.SortOrderList> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.SortOrderList {
      var name: String? = null
      var value: StoreConfigDataQuery.Value? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null and an absent "value" both leave value null in the result.
          1 -> value = ObjectAdapter(Value, false).nullable().fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.SortOrderList(name!!, value)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.SortOrderList,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.name)
      // Here `value` is the whole SortOrderList being written, and `value`.value is its optional
      // nested Value.
      writer.name("value")
      ObjectAdapter(Value, false).nullable().toJson(writer, customScalarAdapters, `value`.value)
    }
  }

  /**
   * Adapter for a sort definition: a required field string and an optional direction of the
   * SortOrderDirection enum type.
   */
  object Value : Adapter<StoreConfigDataQuery.Value> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("field", "direction")

    /**
     * A missing "field" makes the !! at the return throw NullPointerException; direction may be
     * absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.Value {
      var field: String? = null
      var direction: SortOrderDirection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> field = StringAdapter.fromJson(reader, customScalarAdapters)
          // The direction goes through the shared SortOrderDirection_ResponseAdapter.instance
          // rather than an ObjectAdapter, since a GraphQL enum arrives as a single value and not
          // as an object.
          1 -> direction = SortOrderDirection_ResponseAdapter.instance.nullable().fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.Value(field!!, direction)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.Value,
    ) {
      writer.name("field")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.field)
      writer.name("direction")
      SortOrderDirection_ResponseAdapter.instance.nullable().toJson(writer, customScalarAdapters, `value`.direction)
    }
  }

  /**
   * Adapter for one store entry; all eight fields are optional, so any object, even an empty one,
   * yields a Store.
   */
  object Store : Adapter<StoreConfigDataQuery.Store> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("code", "name", "website", "websiteName", "group", "groupName", "isDefault", "locale")

    /**
     * With {} the first selectName call matches nothing, so a Store whose eight fields are all
     * null is returned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfigDataQuery.Store {
      var code: String? = null
      var name: String? = null
      var website: String? = null
      var websiteName: String? = null
      var group: String? = null
      var groupName: String? = null
      var isDefault: Boolean? = null
      var locale: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> website = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> websiteName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> group = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> groupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isDefault is the only non-string field here; NullableBooleanAdapter keeps a JSON null
          // as null rather than turning it into false.
          6 -> isDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> locale = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return StoreConfigDataQuery.Store(code, name, website, websiteName, group, groupName, isDefault, locale)
        }
      }
    }

    /**
     * Writes all eight names in RESPONSE_NAMES order, emitting JSON null for each unset value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreConfigDataQuery.Store,
    ) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.code)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.name)
      writer.name("website")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.website)
      writer.name("websiteName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.websiteName)
      writer.name("group")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.group)
      writer.name("groupName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.groupName)
      writer.name("isDefault")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isDefault)
      writer.name("locale")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.locale)
    }
  }
}
