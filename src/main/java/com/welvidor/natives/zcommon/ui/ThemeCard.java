package com.welvidor.natives.zcommon.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvidor.natives.zcommon.entity.UserThemeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The card themes' popup of one's greeting cards: the card activity's description above the
 * subjects a card can take, by name, in a window of the given size.
 */
public class ThemeCard extends Dialog {

    public ThemeCard(Context context, int width, int height, int activityId, String activityDesc,
            ArrayList<UserThemeBean> userThemes) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (activityDesc != null && !activityDesc.isEmpty()) {
            TextView desc = new TextView(context);
            desc.setText(activityDesc);
            desc.setPadding(24, 24, 24, 12);
            content.addView(desc);
        }
        List<String> names = new ArrayList<String>();
        for (UserThemeBean theme : userThemes) {
            names.add(theme.getName());
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
        content.addView(list);
        setContentView(content, new ViewGroup.LayoutParams(width, height));
        getWindow().setLayout(width, height);
    }
}
