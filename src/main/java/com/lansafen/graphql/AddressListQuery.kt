/*
 * Describes the AddressList query, which takes no variables and asks for every listed field of
 * each saved address item. The Apollo runtime sends the fixed document, writes no variables, and
 * turns the reply into Data through adapter(). Data holds an optional AddressList, whose items
 * list holds one Item per address. Because the query carries no input, every AddressListQuery
 * instance equals every other one and all share one hash code. Item keeps value equality over its
 * sixteen fields, so two parsed replies compare equal only when every address matches field by
 * field and in the same order.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.AddressListQuery_ResponseAdapter

class AddressListQuery : Query<AddressListQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The compiled root mirrors OPERATION_DOCUMENT. Its selections come from the generated
     * selections object and must list the same sixteen item fields as the document text.
     */
    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lansafen.graphql.type.Query.type
    )
    .selections(selections = com.lansafen.graphql.selections.AddressListQuerySelections.addressListSelections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation doesn't define variables
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(AddressListQuery_ResponseAdapter.Data, false)

    /**
     * Any two instances are equal regardless of identity, since the class has no state to compare.
     * hashCode below uses the class object's hash, so equal instances always hash alike. toString
     * is not overridden and prints the default object form.
     */
    override fun equals(other: Any?): Boolean = other is AddressListQuery

    override fun hashCode(): Int = AddressListQuery::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "b76749a0557549400dc32cda79f26102a7ef1682f8325e8c55ca44932360b7c6"

        const val OPERATION_DOCUMENT: String =
            "query AddressList { addressList { items { id prefix firstname lastname telephone street city postcode region regionId countryId company defaultBilling defaultShipping shipToPackstation dhlAccount } } }"

        const val OPERATION_NAME: String = "AddressList"
    }

    /**
     * addressList is the one nullable level above the items, so callers check for null here before
     * reading items.
     */
    class Data(val addressList: AddressList?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (addressList != other.addressList) return false
            return true
        }

        override fun hashCode(): Int {
            return addressList?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(addressList=$addressList)"
        }
    }

    /**
     * items itself is non-null. An empty list and a null list are therefore told apart only
     * through addressList in Data.
     */
    class AddressList(val items: List<Item>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddressList) return false
            if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }

        override fun toString(): String {
            return "AddressList(items=$items)"
        }
    }

    /**
     * id, firstname, lastname, street, city, postcode, countryId and the two default flags are
     * non-null; the other seven fields may be null. street holds the address as a list of strings
     * rather than one string.
     */
    class Item(
        val id: String,
        val prefix: String?,
        val firstname: String,
        val lastname: String,
        val telephone: String?,
        val street: List<String>,
        val city: String,
        val postcode: String,
        val region: String?,
        val regionId: Int?,
        val countryId: String,
        val company: String?,
        val defaultBilling: Boolean,
        val defaultShipping: Boolean,
        val shipToPackstation: Int?,
        val dhlAccount: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (id != other.id) return false
            if (prefix != other.prefix) return false
            if (firstname != other.firstname) return false
            if (lastname != other.lastname) return false
            if (telephone != other.telephone) return false
            // street is compared with List equality, so the same lines in a different order make
            // two items unequal.
            if (street != other.street) return false
            if (city != other.city) return false
            if (postcode != other.postcode) return false
            if (region != other.region) return false
            if (regionId != other.regionId) return false
            if (countryId != other.countryId) return false
            if (company != other.company) return false
            if (defaultBilling != other.defaultBilling) return false
            if (defaultShipping != other.defaultShipping) return false
            if (shipToPackstation != other.shipToPackstation) return false
            if (dhlAccount != other.dhlAccount) return false
            return true
        }

        /**
         * Each step multiplies the running value by 31 and adds the next field's hash. Null fields
         * add 0 and booleans add 1 or 0. For example, a running value of 10 with defaultBilling
         * true becomes 31*10+1 = 311, and defaultShipping false then gives 31*311+0 = 9641. Int
         * overflow simply wraps.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (prefix?.hashCode() ?: 0)
            result = 31 * result + firstname.hashCode()
            result = 31 * result + lastname.hashCode()
            result = 31 * result + (telephone?.hashCode() ?: 0)
            result = 31 * result + street.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + postcode.hashCode()
            result = 31 * result + (region?.hashCode() ?: 0)
            result = 31 * result + (regionId?.hashCode() ?: 0)
            result = 31 * result + countryId.hashCode()
            result = 31 * result + (company?.hashCode() ?: 0)
            result = 31 * result + (if (defaultBilling) 1 else 0)
            result = 31 * result + (if (defaultShipping) 1 else 0)
            result = 31 * result + (shipToPackstation?.hashCode() ?: 0)
            result = 31 * result + (dhlAccount?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Prints every field, including names, telephone and street lines, whenever an Item is
            // logged or turned into a string.
            return "Item(id=$id, prefix=$prefix, firstname=$firstname, lastname=$lastname, telephone=$telephone, street=$street, city=$city, postcode=$postcode, region=$region, regionId=$regionId, countryId=$countryId, company=$company, defaultBilling=$defaultBilling, defaultShipping=$defaultShipping, shipToPackstation=$shipToPackstation, dhlAccount=$dhlAccount)"
        }
    }
}
