// Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves.
// It holds only the members the app calls, so that the code runs; it signs no one in:
// every authorization ends in onError ("not available"), and there is never a token to sign out.
package com.amazon.identity.auth.device.api.authorization

import android.content.Context
import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.Listener
import com.amazon.identity.auth.device.api.workflow.RequestContext

interface Scope

object ProfileScope {
    private val profile = object : Scope {}
    fun profile(): Scope = profile
}

class AuthorizeRequest private constructor(val requestContext: RequestContext) {
    class Builder(private val requestContext: RequestContext) {
        fun addScopes(vararg scopes: Scope): Builder = this
        fun build(): AuthorizeRequest = AuthorizeRequest(requestContext)
    }
}

object AuthorizationManager {
    private const val NOT_AVAILABLE = "Login with Amazon is not available in this build"

    @JvmStatic
    fun authorize(request: AuthorizeRequest) {
        request.requestContext.listeners.forEach { it.onError(AuthError(NOT_AVAILABLE)) }
    }

    @JvmStatic
    fun getToken(context: Context, scopes: Array<Scope>, listener: Listener<AuthorizeResult, AuthError>) {
        listener.onSuccess(AuthorizeResult(null))
    }

    @JvmStatic
    fun signOut(context: Context, listener: Listener<Void?, AuthError?>) {
        listener.onSuccess(null)
    }
}
