package com.lansafen.mobile.features.auth_manager.api.di

import com.lansafen.mobile.features.auth_manager.impl.di.implModule
import org.koin.core.module.Module
import org.koin.dsl.module
import com.lansafen.mobile.features.social_manager.impl.di.implModule as socialManagerImplModule

/**
 * The name the auth module list uses; the bindings are in impl.di.implModule, with the social
 * login's module, whose SocialLoginManager AuthManagerImpl takes.
 */
val authManagerModules: Module = module { includes(implModule, socialManagerImplModule) }
