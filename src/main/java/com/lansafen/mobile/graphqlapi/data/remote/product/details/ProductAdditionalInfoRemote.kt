/*
 * Optional ingredients, usage tips and long description text for a product.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

data class ProductAdditionalInfoRemote(
    val ingredients: String?,
    val usageTips: String?,
    val description: String?
)
