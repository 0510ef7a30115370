// Stand-in for uCrop's UCropFragment (com.yalantis:ucrop, not served by the Maven registry): shows the source image and saves it uncropped.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;

public class UCropFragment extends Fragment {
    private UCropFragmentCallback callback;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) getParentFragment();
        } else if (context instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Uri input = requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        // decoded from the resolver's stream (file or content Uri), as the view's own URI loading would
        try (InputStream in = inflater.getContext().getContentResolver().openInputStream(input)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // an unreadable source shows nothing; saving reports the error
        }
        return image;
    }

    public void cropAndSaveImage() {
        if (callback == null) return;
        callback.loadingProgress(true);
        Intent data = UCropSaver.save(requireContext(), requireArguments());
        callback.loadingProgress(false);
        int code = data.hasExtra(UCrop.EXTRA_ERROR) ? UCrop.RESULT_ERROR : Activity.RESULT_OK;
        callback.onCropFinish(new UCropResult(code, data));
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
