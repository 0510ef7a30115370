// Stand-in for uCrop's UCropActivity (com.yalantis:ucrop, not served by the Maven registry): saves the source image uncropped and returns it.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Intent data = extras == null ? new Intent() : UCropSaver.save(this, extras);
        setResult(data.hasExtra(UCrop.EXTRA_OUTPUT_URI) ? RESULT_OK : UCrop.RESULT_ERROR, data);
        finish();
    }
}
