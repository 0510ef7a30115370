/*
 * Empty Hilt entry point that ties ContactActivity to SettingsComponentBase; it has no methods, so
 * it exposes no bindings from that component.
 */
package app.contact;

import com.welvidor.rongim.contact.ContactActivity;

import app.di.SettingsComponentBase;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ContactActivity.class
)
@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
public interface ContactActivityEntryPoint {
}
