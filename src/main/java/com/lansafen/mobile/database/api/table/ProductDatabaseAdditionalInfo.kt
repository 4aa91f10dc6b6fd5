/*
 * Carries optional extra text for a stored product: ingredients, usage tips and a description, any
 * of which may be null.
 */
package com.lansafen.mobile.database.api.table

data class ProductDatabaseAdditionalInfo(
    val ingredients: String?,
    val usageTips: String?,
    val description: String?
)
