/*
 * Join dialog showing a gift value read from the "giftValue" argument in onAttach; without
 * arguments the value stays 0. bindViews fills the two HTML-formatted texts and wires the close
 * and join buttons to LoveJoinClickListener, with codes 0 and 1.
 */
package app.love;

import android.content.Context;
import android.os.BaseBundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.chatroom.RoomStateHandler;
import app.config.BaseDialogFragment;

import com.welvidor.natives.ivp.sdk.R;

public class LoveJoinDialog extends BaseDialogFragment {
    public TextView giftValueView;
    public TextView giftDescView;
    public int giftValue;
    /**
     * Assigned from outside; the join button's listener reads it to reach the room activity and
     * skips that step when it is null.
     */
    public RoomStateHandler room;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_love_join;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            giftValue = arguments.getInt("giftValue");
        }
    }

    @Override
    public final void bindViews(View view) {
        giftValueView = (TextView) view.findViewById(R.id.tv_love_join_gift_value);
        giftDescView = (TextView) view.findViewById(R.id.tv_love_join_gift_desc);
        giftValueView.setText(Html.fromHtml(String.format(getString(R.string.love_join_gift_format), giftValue)));
        // The description is always formatted with the fixed number 8000, not with any argument.
        giftDescView.setText(Html.fromHtml(String.format(getString(R.string.love_join_desc_format), 8000)));
        view.findViewById(R.id.iv_love_join_close).setOnClickListener(new LoveJoinClickListener(this, 0));
        view.findViewById(R.id.btn_love_join).setOnClickListener(new LoveJoinClickListener(this, 1));
    }
}
