/*
 * Empty Hilt entry point that ties ContactFragment to ViewModelComponentImpl; it has no methods,
 * so it exposes nothing from that component.
 */
package app.contact;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ContactFragment.class
)
@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
public interface ContactPagerEntryPoint {
}
