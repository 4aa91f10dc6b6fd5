/*
 * Wraps an operation's outcome as a success with data, a data-source error, or a cancellation.
 */
package com.lansafen.mobile.common.utils.state

sealed class DomainResult<out T> {
    data class Success<T>(val data: T) : DomainResult<T>()
    data class Error(val exception: DataSourceException) : DomainResult<Nothing>()
    data class Cancelled(val exception: Exception) : DomainResult<Nothing>()

    // An error wins over a cancellation; only two successes are paired.
    fun zip(other: DomainResult<*>): DomainResult<*> {
        /**
         * This is checked before other, so its error or cancellation wins; Success(1) zip
         * Success("a") gives Success(Pair(1, "a")).
         */
        return when {
            this is Error -> Error(this.exception)
            other is Error -> Error(other.exception)
            this is Cancelled -> Cancelled(this.exception)
            other is Cancelled -> Cancelled(other.exception)
            else -> Success(
                Pair((this as Success).data, (other as Success).data)
            )
        }
    }
}
