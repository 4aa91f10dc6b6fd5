/*
 * Re-exports the checkout implementation's Koin module under its API package.
 */
package com.lansafen.mobile.features.checkout.api.di

import com.lansafen.mobile.features.checkout.impl.di.implModule

val checkoutModule = implModule
