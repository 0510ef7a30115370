/*
 * Static helpers that start Android Keystore key specs for an alias and create an empty ArraySet.
 */
package security.keys;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.ArraySet;

public abstract class KeyStoreUtils {

    public static KeyGenParameterSpec.Builder createKeyGenBuilder(int purpose, String keystoreAlias) {
        // Note the swap: this method takes purpose first, but the builder takes the alias and then
        // the purposes.
        return new KeyGenParameterSpec.Builder(keystoreAlias, purpose);
    }

    public static KeyGenParameterSpec.Builder createDefaultKeyGenBuilder(String keystoreAlias) {
        return new KeyGenParameterSpec.Builder(keystoreAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public static ArraySet createArraySet() {
        return new ArraySet();
    }
}
