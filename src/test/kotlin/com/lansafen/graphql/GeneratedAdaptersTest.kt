/*
 * Checks the generated GraphQL code against JSON directly, without any network. Operations are
 * written with MapJsonWriter, and the tests assert the operation name, the variables and the query
 * text. Responses are parsed from in-memory Buffer sources through parseJsonResponse, and the
 * tests assert data fields, fragments and errors. Input and enum adapters are exercised on their
 * own.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.toJsonString
import com.lansafen.graphql.type.AddToCartInput
import com.lansafen.graphql.type.BundleProductOptionInput
import com.lansafen.graphql.type.SortOrderDirection
import com.lansafen.graphql.type.adapter.AddToCartInput_InputAdapter
import com.lansafen.graphql.type.adapter.SortOrderDirection_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GeneratedAdaptersTest {

    @Test
    fun operationVariablesAreWrittenUnderTheDocumentNames() {
        // hasDiscount and lineItemId are the Kotlin names; the assertion below expects them as
        // isFreeItemActive and itemId, the names the document uses.
        val mutation = UpdateCartItemMutation(sku = "SKU-1", hasDiscount = Optional.present(true), qty = 3, lineItemId = "42")
        val writer = MapJsonWriter()
        mutation.composeJsonRequest(writer)
        @Suppress("UNCHECKED_CAST")
        val request = writer.root() as Map<String, Any?>

        assertEquals("UpdateCartItem", request["operationName"])
        // The map expects qty as 3.0 even though 3 was passed, because the writer records this
        // number as a Double.
        assertEquals(
            mapOf("sku" to "SKU-1", "itemId" to "42", "qty" to 3.0, "isFreeItemActive" to true),
            request["variables"],
        )
        // The query entry holds the full document text of the mutation.
        assertEquals(mutation.document(), request["query"])
    }

    @Test
    fun inputAdapterWritesPresentOptionalsAndSkipsAbsentOnes() {
        val input = AddToCartInput(
            sku = "SKU-2",
            qty = 1.0,
            bundleOptions = Optional.present(listOf(BundleProductOptionInput(id = "b1", qty = 2.0, selections = listOf("s")))),
        )
        // obj() wraps the input adapter so toJsonString can write one AddToCartInput object.
        val json = AddToCartInput_InputAdapter.obj().toJsonString(input)

        // options and customOptions are Absent, so their keys are left out.
        assertEquals("""{"sku":"SKU-2","qty":1.0,"bundleOptions":[{"id":"b1","qty":2.0}]}""", json)
    }

    @Test
    fun enumAdapterMapsKnownAndUnknownValues() {
        val adapter = SortOrderDirection_ResponseAdapter.instance
        // The raw value is wrapped in quotes, so the reader sees a JSON string token as the enum
        // adapter expects.
        fun read(raw: String) = adapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8("\"$raw\"")), CustomScalarAdapters.Empty)

        assertEquals(SortOrderDirection.desc, read("desc"))
        // A value the schema does not know maps to UNKNOWN__ instead of throwing.
        assertEquals(SortOrderDirection.UNKNOWN__, read("sideways"))
    }

    @Test
    fun responseIsReadThroughTheProductCardFragment() {
        val json = """
            {"data":{"productListBySkus":{"items":[{"__typename":"Product","id":"p1","name":"Cream","sku":"SKU-3",
             "price":{"regular":9.5,"special":null},"gallery":[],"urlPath":"cream.html","children":[],"options":[],
             "stock":{"isInStock":true,"qty":4}}]}}}
        """.trimIndent()

        // The fragment's fields are read through item.productCard, while __typename stays on the
        // item itself.
        val response = ProductCardsQuery(skus = Optional.present(listOf("SKU-3"))).parseJsonResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json)))
        val item = response.data!!.productListBySkus!!.items.single()

        assertEquals("Product", item.__typename)
        assertEquals("SKU-3", item.productCard.sku)
        assertEquals(9.5, item.productCard.price.regular, 0.0)
        assertEquals(4.0, item.productCard.stock!!.qty, 0.0)
        // brand is missing from the JSON, so the fragment reads it as null.
        assertNull(item.productCard.brand)
    }

    @Test
    fun errorResponseKeepsMessageAndExtensions() {
        // An errors array with data null, as the server sends for a refused operation.
        val json = """{"errors":[{"message":"Not signed in","extensions":{"code":"UNAUTHENTICATED"}}],"data":null}"""

        val response = CartItemsCountQuery().parseJsonResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json)))

        assertNull(response.data)
        assertEquals("Not signed in", response.errors!!.single().message)
        // Extensions stay a map, so the code value is looked up by its key.
        assertEquals("UNAUTHENTICATED", response.errors!!.single().extensions!!["code"])
    }
}
