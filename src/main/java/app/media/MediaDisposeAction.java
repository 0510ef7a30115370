/*
 * Runs cleanup when disposed, and kind picks one of two jobs. Kind 0 deletes the listed objects
 * from the credential's bucket, then cancels any upload task. Other kinds pass a key to
 * registries.k; if that returns this object's registry, they store registry.c()'s map in holder.a
 * under the key, or remove the key when the map is empty.
 */
package app.media;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.m0_2;

import com.welvidor.ivp.core.api.model.Credential;
import com.tencent.cos.xml.transfer.COSXMLTask;

import java.util.List;
import java.util.Map;

import u.g0_2;

import upload.CosUploader;

public final class MediaDisposeAction implements m0_2 {
    public final int kind;
    public final Object $context;
    public final Object $lifecycleObserver;
    public final Object $mediaList;

    public MediaDisposeAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.$mediaList = obj;
        this.$context = obj2;
        this.$lifecycleObserver = obj3;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                CosUploader uploader = (CosUploader) this.$context;
                List list = (List) this.$mediaList;
                // Deletion needs a non-empty key list and a credential with a bucket name; if
                // either is missing, deletion is skipped, but the task cancel below still runs.
                if (!list.isEmpty()) {
                    Credential credential = (Credential) ((MutableState) this.$lifecycleObserver).getValue();
                    if (credential != null) {
                        String bucketName = credential.getBucketName();
                        if (bucketName != null) {
                            uploader.deleteObjects(bucketName, list);
                        }
                    }
                }
                COSXMLTask cosXmlTask = uploader.uploadTask;
                if (cosXmlTask != null) {
                    cosXmlTask.cancel();
                }
                return;
            default:
                f1.d_2 holder = (f1.d_2) this.$mediaList;
                g0_2 registries = holder.b;
                Object key = this.$context;
                Object removed = registries.k(key);
                f1.i_2 registry = (f1.i_2) this.$lifecycleObserver;
                // holder.a is touched only when registries.k(key) returns this exact registry
                // object; any other result leaves it unchanged.
                if (removed == registry) {
                    Map savedStates = holder.a;
                    Map saved = registry.c();
                    // An empty map from registry.c() removes the key rather than storing an empty
                    // entry.
                    if (saved.isEmpty()) {
                        savedStates.remove(key);
                        return;
                    } else {
                        savedStates.put(key, saved);
                        return;
                    }
                }
                return;
        }
    }
}
