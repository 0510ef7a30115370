/*
 * Centered dialog that shows a return event's description and a horizontal prize list. The
 * ReturnInfo is read from the arguments on attach. bindViews then fills the text and the list and
 * routes the button click through ClickRouter. setUpWindow drops the title bar and gives the
 * window a translucent background.
 */
package app.dialog.returnprize;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.ClickRouter;
import app.config.BaseDialogFragment;
import app.love.MultiItemAdapter;
import colors.ColorResolver;

import com.welvidor.ivp.core.base.BaseListAdapter;
import com.welvidor.natives.emotion.R;
import com.welvidor.natives.ivp.mainpage.model.ReturnInfo;

import java.util.ArrayList;

public class ReturnPrizeDialog extends BaseDialogFragment {

    public ReturnInfo returnInfo;
    public TextView levelDetailView;
    public RecyclerView prizeList;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_return;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        // With no arguments, or no parcelable under the key, returnInfo stays null, and bindViews
        // then leaves the list and the button unset.
        if (args != null) {
            returnInfo = args.getParcelable("ARG_RETURN_EVENT");
        }
    }

    @Override
    public final void bindViews(View view) {
        levelDetailView = view.findViewById(R.id.tv_return_level_detail);
        prizeList = view.findViewById(R.id.rl_return_prize);
        if (returnInfo == null) {
            return;
        }
        prizeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts from an empty list, and the prizes from returnInfo are added only
        // after it is attached to the RecyclerView.
        BaseListAdapter prizeAdapter = new MultiItemAdapter(new ArrayList());
        prizeList.setAdapter(prizeAdapter);
        levelDetailView.setText(returnInfo.getDesc());
        prizeAdapter.addAll(returnInfo.getPrizeList());
        view.findViewById(R.id.btn_return)
            .setOnClickListener(new ClickRouter(20, this));
    }

    @Override
    public final int getStyle() {
        return com.welvidor.natives.ivp.sdk.R.style.NoBackgroundDimDialog;
    }

    @Override
    public final void setUpWindow() {
        super.setUpWindow();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        // Skipped when the dialog has no window; otherwise the translucent color replaces the
        // window background.
        if (dialogWindow != null) {
            int colorTranslucent = ColorResolver.getColor(R.color.imi_translucent, mContext);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(colorTranslucent));
        }
    }

}
