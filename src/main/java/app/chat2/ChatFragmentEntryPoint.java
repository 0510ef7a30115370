/*
 * An empty Hilt entry point installed in ViewModelComponentImpl, with PrivateChatInputDialog
 * recorded as its originating class.
 */
package app.chat2;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(
   topLevelClass = PrivateChatInputDialog.class
)
public interface ChatFragmentEntryPoint {
}
