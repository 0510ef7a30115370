package welnovo;

import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point with no members, installed in SettingsComponentBase and tied to
 * WelnoVoActivity.
 */
@OriginatingElement(
    topLevelClass = WelnoVoActivity.class
)
@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
public abstract interface WelnoVoEntryPoint {}
