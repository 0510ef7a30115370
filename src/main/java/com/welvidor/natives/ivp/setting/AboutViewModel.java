package com.welvidor.natives.ivp.setting;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvidor.ivp.core.util.Utils;
import com.welvidor.natives.ivp.common.util.SystemUtils;
import com.welvidor.natives.ivp.resource.R;

import org.jetbrains.annotations.NotNull;

public final class AboutViewModel extends ViewModel {
    /**
     * Field initializers run before the constructor body, so this is already set when loadVersion
     * and loadCopyright read it.
     */
    public final Application application = Utils.getApp();

    @NotNull
    public MutableLiveData<String> version = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> copyrightVisible = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<String> copyright = new MutableLiveData<>();

    /**
     * The getters return the fields as LiveData, so code that uses only them can observe the
     * values but not set them.
     */
    @NotNull
    public final LiveData<String> getCopyright() {
        return copyright;
    }

    @NotNull
    public final LiveData<Boolean> isCopyrightVisible() {
        return copyrightVisible;
    }

    @NotNull
    public final LiveData<String> getVersion() {
        return this.version;
    }

    public final void loadVersion() {
        version.setValue(SystemUtils.getVersionName(application));
    }

    public final void loadCopyright() {
        copyright.setValue(application.getString(R.string.imi_about_copyright));
    }

    public final void showCopyright() {
        copyrightVisible.setValue(true);
    }


    /**
     * Each step calls setValue, which LiveData requires on the main thread, so this view model
     * must be created there; observers that attach later still receive these values.
     */
    public AboutViewModel() {
        loadVersion();
        showCopyright();
        loadCopyright();
    }
}
