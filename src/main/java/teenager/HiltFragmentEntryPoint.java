package teenager;

import app.di.ViewModelComponentImpl;

/**
 * The Hilt generated entry point for {@link TeenagerHintDialog}
 */
@dagger.hilt.InstallIn(ViewModelComponentImpl.class)
@dagger.hilt.codegen.OriginatingElement(
  topLevelClass = TeenagerHintDialog.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HiltFragmentEntryPoint {
}
