package com.lansafen.mobile.common.utils.numerics

/**
 * An amount is valid when it is given and above zero.
 */
fun isValidAmount(amount: Double?): Boolean {
    return amount != null && amount > 0.0
}

fun Double?.isNotNullOrZero(): Boolean {
    return this != null && this != 0.0
}
