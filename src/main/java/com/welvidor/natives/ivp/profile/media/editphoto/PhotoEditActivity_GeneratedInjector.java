/*
 * Entry point installed in the activity component; its injectActivity method fills a
 * PhotoEditActivity's injected members from that component's bindings.
 */
package com.welvidor.natives.ivp.profile.media.editphoto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = PhotoEditActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PhotoEditActivity_GeneratedInjector {
   void injectActivity(PhotoEditActivity activity);
}
