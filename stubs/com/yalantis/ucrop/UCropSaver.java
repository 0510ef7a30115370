// Stand-in helper for uCrop (com.yalantis:ucrop, not served by the Maven registry): writes the source image to the destination uncropped.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

final class UCropSaver {
    private UCropSaver() {
    }

    /** Copies the input image to the output Uri; the result Intent holds the output, or the error. */
    static Intent save(Context context, Bundle args) {
        Uri input = args.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        Intent result = new Intent();
        try (InputStream in = context.getContentResolver().openInputStream(input);
             OutputStream out = context.getContentResolver().openOutputStream(output)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
        } catch (Exception e) {
            result.putExtra(UCrop.EXTRA_ERROR, e);
        }
        return result;
    }
}
