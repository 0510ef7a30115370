/*
 * Empty Hilt entry point for ThirdPartyWXPayActivity, installed in SettingsComponentBase rather
 * than ViewModelComponentImpl; it declares no members.
 */
package app.recharge;

import com.welvidor.natives.ivp.common.pay.ThirdPartyWXPayActivity;

import app.di.SettingsComponentBase;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThirdPartyWXPayActivity.class
)
@InstallIn(SettingsComponentBase.class)
@GeneratedEntryPoint
public interface WxPayEntryPoint {
}
