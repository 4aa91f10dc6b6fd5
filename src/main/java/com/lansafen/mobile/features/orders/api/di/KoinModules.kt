/*
 * Exposes the orders implementation Koin module as this feature's public module.
 */
package com.lansafen.mobile.features.orders.api.di

import com.lansafen.mobile.features.orders.impl.di.implModule

val module = implModule
