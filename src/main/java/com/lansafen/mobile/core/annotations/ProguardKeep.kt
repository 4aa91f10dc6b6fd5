package com.lansafen.mobile.core.annotations

/**
 * Marks a class whose member names must survive shrinking, as it is read and written by name
 * (Gson, remote config).
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ProguardKeep
