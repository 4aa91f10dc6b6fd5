/*
 * One suspending reset request whose NetworkResult carries only Unit.
 */
package com.lansafen.mobile.graphqlapi.data.remote.reset_password

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface ResetPasswordService {
    suspend fun resetPassword(input: ResetPasswordInput): NetworkResult<Unit>
}
