/*
 * SharedPreferences listener that forwards changes of the personalized key into
 * MainViewModel.personalized, logging each change first.
 */
package mainpage;

import android.content.SharedPreferences;

import app.ui2.LogHolder;

public final class PersonalizedPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MainViewModel owner;

    public PersonalizedPrefListener(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Other keys and a null key are ignored; a removed value reads as false.
        if (str != null && str.equals("personalized")) {
            LogHolder.hub.logInfo(new Object[0]);
            this.owner.personalized.update(null, Boolean.valueOf(sharedPreferences.getBoolean(str, false)));
        }
    }
}
