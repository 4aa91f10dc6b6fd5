package com.lansafen.mobile.features.profile.api.di

import com.lansafen.mobile.features.profile.impl.di.implModule

val modules = implModule
