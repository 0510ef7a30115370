/*
 * Binds the image-loader interface to its Glide implementation in the activity component, so code
 * injected there that asks for NetworkImageLoader receives a GlideNetworkImageLoader without a
 * provider method.
 */
package com.welvidor.ivp.core.di;

import com.welvidor.ivp.core.util.GlideNetworkImageLoader;
import com.welvidor.ivp.core.util.NetworkImageLoader;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ActivityComponent.class})
public abstract class ImageModule {
    @Binds
    @NotNull
    public abstract NetworkImageLoader bindNetworkImageLoader(@NotNull GlideNetworkImageLoader imageLoader);
}
