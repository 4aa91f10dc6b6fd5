package com.lansafen.mobile.features.account.impl.account.vm

/**
 * Why the account tab could not be shown: no network, or any other failure.
 */
enum class Reason {
    NETWORK,
    GENERAL,
}
