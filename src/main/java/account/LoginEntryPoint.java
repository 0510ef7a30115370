/*
 * Marker interface annotated as a Hilt entry point for AccountLoginActivity, installed in
 * SettingsComponentBase; it declares no methods.
 */
package account;

import app.di.SettingsComponentBase;
import com.welvidor.ivp.login.account.AccountLoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SettingsComponentBase.class})
@OriginatingElement(topLevelClass = AccountLoginActivity.class)
@GeneratedEntryPoint
public interface LoginEntryPoint {
}
