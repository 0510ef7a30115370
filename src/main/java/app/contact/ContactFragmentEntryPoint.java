/*
 * Empty Hilt entry point that ties RelationshipFragment to ViewModelComponentImpl; it declares no
 * methods, so casting a component to it yields no bindings.
 */
package app.contact;

import com.welvidor.rongim.contact.RelationshipFragment;
import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RelationshipFragment.class
)
@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
public interface ContactFragmentEntryPoint {
}
