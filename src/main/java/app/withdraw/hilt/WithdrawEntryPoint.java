/*
 * Empty Hilt entry point generated for IvpWithdrawActivity and installed in SettingsComponentBase.
 * It declares no methods, so it exposes nothing.
 */
package app.withdraw.hilt;

import com.welvidor.natives.ivp.livemanage.withdraw.IvpWithdrawActivity;

import app.di.SettingsComponentBase;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SettingsComponentBase.class})
@OriginatingElement(topLevelClass = IvpWithdrawActivity.class)
@GeneratedEntryPoint
public interface WithdrawEntryPoint {
}
