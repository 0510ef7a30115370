/*
 * Empty Hilt entry point installed in ViewModelComponentImpl, with ConversationListFragment as its
 * originating class.
 */
package conversation;

import app.di.ViewModelComponentImpl;
import com.welvidor.rongim.conversationlist.ConversationListFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(topLevelClass = ConversationListFragment.class)
@GeneratedEntryPoint
public interface ChatEntryPoint {
}
