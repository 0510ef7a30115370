package com.welvidor.natives.zcommon.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.entity.UserThemeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice list dialog of the greeting card: type 1 asks whom the card goes to (oneself or
 * one's crush), type 2 offers the card subjects by name. The choice at {@code selected} is
 * checked; a tap hands its position to the listener and closes the dialog.
 */
public class SelectDialog extends Dialog {

    public interface SelectListener {
        void onSelect(int type);
    }

    public SelectDialog(int selected, Context context, int theme, int type,
            ArrayList<UserThemeBean> subjects, final SelectListener listener) {
        super(context, theme);
        List<String> choices = new ArrayList<String>();
        if (type == 1) {
            choices.add(context.getString(R.string.tv_card_myself));
            choices.add(context.getString(R.string.imi_card_friends));
        } else if (subjects != null) {
            for (UserThemeBean subject : subjects) {
                choices.add(subject.getName());
            }
        }
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_single_choice, choices));
        if (selected >= 0 && selected < choices.size()) {
            list.setItemChecked(selected, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(position);
            }
        });
        setContentView(list);
    }
}
