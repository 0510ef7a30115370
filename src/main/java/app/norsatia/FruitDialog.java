/*
 * Shows a dialog whose content depends on the type field: a VIP badge panel, a single tip message,
 * or a reconnect panel with confirm and cancel buttons. Callers set type, vipLevel and listener
 * before the dialog is first shown, because onCreate reads them once when the view is built. Both
 * buttons call back through listener's activity and then dismiss the dialog.
 */
package app.norsatia;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;

public final class FruitDialog extends Dialog {
    /**
     * Picks the layout branch in onCreate: 0 shows the VIP panel, 2 the prize error, 3 or 5 the
     * reconnect panel, and 4 the new-version tip. Type 1 and any other value leave the layout as
     * inflated.
     */
    public int type;
    /**
     * Read only when type is 0. Values 0 to 10 pick a badge drawable; any other value keeps the
     * image's existing background.
     */
    public int vipLevel;
    /**
     * Must be non-null before either button is clicked, because the button listener reads
     * listener.activity.
     */
    public NorsatiaPositionListener listener;

    public FruitDialog(Context context, int i) {
        super(context, i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ivp_common_fruit_dialog);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_vip_tips);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.ll_reconn);
        TextView textView = (TextView) findViewById(R.id.tv_tips);
        TextView textView2 = (TextView) findViewById(R.id.tv_reconn_confirm);
        TextView textView3 = (TextView) findViewById(R.id.tv_reconn_cancel);
        // The buttons are wired before the type switch so they respond even in branches that
        // return early. Confirm uses index 0 and cancel uses index 1.
        textView2.setOnClickListener(new NorsatiaDialogButtonListener(this, 0));
        textView3.setOnClickListener(new NorsatiaDialogButtonListener(this, 1));
        ImageView imageView = (ImageView) findViewById(R.id.iv_vip_center);
        int i = this.type;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return;
                        }
                        linearLayout2.setVisibility(0);
                        // Visibility 4 is View.INVISIBLE, which hides the view but keeps its space
                        // in the layout; 0 is View.VISIBLE.
                        linearLayout.setVisibility(4);
                        textView.setVisibility(4);
                        return;
                    }
                    textView.setText(R.string.imi_fruit_new_version);
                    textView.setVisibility(0);
                    linearLayout.setVisibility(4);
                    linearLayout2.setVisibility(4);
                    return;
                }
                linearLayout2.setVisibility(0);
                linearLayout.setVisibility(4);
                textView.setVisibility(4);
                return;
            }
            textView.setText(R.string.imi_fruit_prize_error);
            textView.setVisibility(0);
            linearLayout.setVisibility(4);
            linearLayout2.setVisibility(4);
            return;
        }
        linearLayout.setVisibility(0);
        int i2 = this.vipLevel;
        if (i2 == 0) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip0);
        } else if (i2 == 1) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip1);
        } else if (i2 == 2) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip2);
        } else if (i2 == 3) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip3);
        } else if (i2 == 4) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip4);
        } else if (i2 == 5) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip5);
        } else if (i2 == 6) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip6);
        } else if (i2 == 7) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip7);
        } else if (i2 == 8) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip8);
        } else if (i2 == 9) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip9);
        } else if (i2 == 10) {
            imageView.setBackgroundResource(R.drawable.ivp_common_vip10);
        }
        textView.setVisibility(4);
        linearLayout2.setVisibility(4);
    }
}
