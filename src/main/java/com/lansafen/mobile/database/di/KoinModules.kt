/*
 * Binds the Database interface to one shared DatabaseImpl, which Koin creates lazily on the first
 * request.
 */
package com.lansafen.mobile.database.di

import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.database.impl.DatabaseImpl
import org.koin.dsl.module

val implModule = module {
    single<Database> { DatabaseImpl() }
}
