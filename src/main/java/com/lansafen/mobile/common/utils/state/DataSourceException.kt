/*
 * Classifies data-source failures as network, unexpected or server, each keeping its cause.
 */
package com.lansafen.mobile.common.utils.state

sealed class DataSourceException : RuntimeException() {
    data class Network(val exception: Exception) : DataSourceException()
    data class Unexpected(val exception: Exception) : DataSourceException()
    data class Server(val error: ApolloError?) : DataSourceException()

    /**
     * May return null, including for a server failure carrying no error.
     */
    fun errorMessage() = when (this) {
        is Network -> exception.message
        is Unexpected -> exception.message
        is Server -> error?.message
    }
}
