package com.lansafen.mobile.features.reviews.api.di

import com.lansafen.mobile.features.reviews.impl.di.implModule

val module = implModule
