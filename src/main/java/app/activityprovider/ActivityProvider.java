/*
 * Chooses, once when the class is first loaded, the one shared provider that returns the current
 * Android Activity for a game engine. It checks Cocos2d-x, then Unity, then Unreal, and falls back
 * to this base class, whose getActivity always returns null.
 */
package app.activityprovider;

import android.app.Activity;

public class ActivityProvider {
    public static final ActivityProvider instance;
    // Picks the provider for the first game engine runtime found on the class path.
    static {
        ActivityProvider provider = null;
        // The do/while(false) runs once, and each break skips the later checks, so an earlier
        // engine wins when several are present.
        do {
            if (Cocos2dActivityProvider.cocos2dActivityClass != null) {
                final Cocos2dActivityProvider cocos2dActivityProvider = new Cocos2dActivityProvider();
                provider = cocos2dActivityProvider;
                // Starts with no cached Activity, so the first getActivity call does the lookup.
                cocos2dActivityProvider.activity = null;
                break;
            }
            if (UnityActivityProvider.unityPlayerClass != null) {
                provider = new UnityActivityProvider();
                break;
            }
            if (UnrealActivityProvider.gameActivityClass != null) {
                provider = new UnrealActivityProvider();
                break;
            }
            provider = new ActivityProvider();
        } while (false);
        instance = provider;
    }
    /**
     * Fallback when no engine class loaded, so callers must handle a null result.
     */
    public Activity getActivity() {
        return null;
    }
}
