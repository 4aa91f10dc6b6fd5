package com.lansafen.mobile.features.auth_manager.api

import android.content.Intent
import androidx.activity.ComponentActivity
import com.lansafen.mobile.features.auth_manager.api.model.AuthManagerEvent
import com.lansafen.mobile.features.auth_manager.api.model.LoginData
import kotlinx.coroutines.flow.Flow

/**
 * Signs the customer in, up and out, and reports every change of the session.
 */
interface AuthManager {

    fun observeEvents(): Flow<AuthManagerEvent>

    /**
     * Runs in the background; the outcome arrives through observeEvents.
     */
    fun login(loginData: LoginData)

    /**
     * Signs in again with the stored session (e.g. before the app restarts on another domain):
     * the shop is asked whether it still belongs to a customer, and the stored state follows.
     */
    fun login()

    fun logout()

    /**
     * Asks the shop whether the session belongs to a customer.
     */
    suspend fun isAuthenticated(): Result<Boolean>

    /**
     * The last known answer, without asking the shop.
     */
    fun isUserLoggedIn(): Boolean

    suspend fun checkIfEmailExists(email: String): Result<Boolean>

    /**
     * Social logins need the activity that shows their pages.
     */
    fun registerActivity(activity: ComponentActivity)

    /**
     * Passes on the redirect of a social login that returns to the app.
     */
    fun handleIntent(intent: Intent)

    /**
     * A web page may have signed the customer in or out; the session is checked again.
     */
    fun onWebViewClosed()
}
