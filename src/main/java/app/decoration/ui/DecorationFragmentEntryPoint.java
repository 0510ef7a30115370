/*
 * Empty Hilt entry point in ViewModelComponentImpl for DecorationFragment; HiltDecorationFragment
 * casts its component to this type while injecting.
 */
package app.decoration.ui;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = DecorationFragment.class)
public interface DecorationFragmentEntryPoint {}
