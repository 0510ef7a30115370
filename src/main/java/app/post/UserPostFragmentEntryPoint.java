/*
 * An empty Hilt entry point installed in the fragment component for PostListFragment; it declares
 * no methods.
 */
package app.post;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PostListFragment.class
)
@GeneratedEntryPoint
public interface UserPostFragmentEntryPoint {
}
