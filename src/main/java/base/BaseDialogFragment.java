package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The base of the room's layout dialogs: the subclass names the layout, theme and window gravity;
 * the window is set up before the layout is inflated, the views are bound with ButterKnife, and
 * renderPrizeText fills them once the view exists. mContext holds the attached context.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Context mContext;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public int getThemeResId() {
        return 0;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public Dialog getBaseDialog() {
        return requireDialog();
    }

    public void setupWindow() {
        Window window = getBaseDialog().getWindow();
        if (window != null) {
            window.setGravity(getGravity());
        }
    }

    public void renderPrizeText() {
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getThemeResId());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupWindow();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        renderPrizeText();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
