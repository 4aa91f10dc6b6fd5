/*
 * Models one search sort choice shown under a title.
 */
package com.lansafen.mobile.features.store_config.model

data class SortingOption(
    val title: String,
    val fieldRawValue: String,
    val directionRawValue: String?
) {
    /**
     * Field "price" with direction "asc" gives "price:asc", while a null direction gives just
     * "price".
     */
    val sortSpecification: String = fieldRawValue + directionRawValue?.let { ":$it" }.orEmpty()
}
