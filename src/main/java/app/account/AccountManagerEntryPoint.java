/*
 * Empty Hilt entry point installed in SettingsComponentBase for AccountManagerActivity; with no
 * methods, it gives callers no bindings to fetch.
 */
package app.account;

import com.welvidor.natives.ivp.account.AccountManagerActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
@OriginatingElement(topLevelClass = AccountManagerActivity.class)
public interface AccountManagerEntryPoint {
}
