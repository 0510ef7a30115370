package im.room;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point. ViewModelComponentImpl lists it, so a cast of the component to it succeeds.
 */
@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
public interface App {
}
