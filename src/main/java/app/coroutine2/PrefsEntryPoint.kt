/*
 * Empty Hilt entry point, installed in AppComponent, that the preference lookups pass to
 * fromApplication.
 */
package app.coroutine2

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import app.di.AppComponent

@InstallIn(AppComponent::class)
@EntryPoint
interface PrefsEntryPoint
