/*
 * Gathers the view-model and service Koin modules that the application passes to startKoin.
 */
package com.obrinex.flashlight.base

val modules = listOf(
    viewModelModule,
    servicesModule
)
