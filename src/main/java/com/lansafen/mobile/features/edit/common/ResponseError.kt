/*
 * Response failures, either a generic error or one carrying the backend's message.
 */
package com.lansafen.mobile.features.edit.common

sealed interface ResponseError {
    data object GenericError : ResponseError
    data class BackendError(val errorMessage: String) : ResponseError
}
