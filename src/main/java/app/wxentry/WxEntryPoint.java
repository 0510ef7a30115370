/*
 * Empty Hilt entry point, installed in SettingsComponentBase, whose originating element is
 * WXEntryActivity; it declares no methods.
 */
package app.wxentry;

import com.welvidor.natives.ivp.wxapi.WXEntryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.SettingsComponentBase;

@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
@OriginatingElement(
    topLevelClass = WXEntryActivity.class
)
public interface WxEntryPoint {
}
