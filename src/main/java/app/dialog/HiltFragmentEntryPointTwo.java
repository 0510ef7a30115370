package app.dialog;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for a Hilt fragment
 */
@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(
    topLevelClass = WorshipDialogFragment.class
)
@GeneratedEntryPoint
public interface HiltFragmentEntryPointTwo {
}
