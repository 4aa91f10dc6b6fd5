/*
 * Holds one server-reported error message and where it occurred.
 */
package com.lansafen.mobile.common.utils.state

data class ApolloError(val message: String, val locations: List<ErrorLocation>)
