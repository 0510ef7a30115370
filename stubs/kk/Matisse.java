// Stand-in for the Matisse media picker's entry (no registry serves the library), working on the platform's own picker.
package kk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** c(activity) starts a selection; h(result) reads the chosen files' paths back. */
public final class Matisse {
    /** The app, to read a picked content entry's file (the library keeps its selection spec process-wide too). */
    private static Context app;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse c(Activity activity) {
        app = activity.getApplicationContext();
        return new Matisse(activity);
    }

    /** The media types offered. */
    public Creator a(Set<MimeType> types) {
        return new Creator(activity, types);
    }

    /** The paths of the files picked, or null when none. */
    public static List<String> h(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            String[] column = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = app.getContentResolver().query(uri, column, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    paths.add(cursor.getString(0));
                }
            }
        }
        return paths.isEmpty() ? null : paths;
    }

    public static final class Creator {
        private final Activity activity;
        private final Set<MimeType> types;
        private boolean singleType;
        private int maxSelectable = 1;

        Creator(Activity activity, Set<MimeType> types) {
            this.activity = activity;
            this.types = types;
        }

        /** Offer only the chosen kind (video or image). */
        public Creator q(boolean singleType) {
            this.singleType = singleType;
            return this;
        }

        /** Numbered selection marks: the platform picker shows its own. */
        public Creator e(boolean countable) {
            return this;
        }

        public Creator j(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        /** The grid's columns: the platform picker lays out its own. */
        public Creator m(int spanCount) {
            return this;
        }

        /** Opens the picker; the result comes back to the activity's onActivityResult with requestCode. */
        public void f(int requestCode) {
            String[] mimes = new String[types.size()];
            int i = 0;
            boolean video = true;
            for (MimeType t : types) {
                mimes[i++] = t.mimeTypeName;
                video &= t.mimeTypeName.startsWith("video/");
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(singleType ? (video ? "video/*" : "image/*") : "*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, mimes)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
                    .addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
