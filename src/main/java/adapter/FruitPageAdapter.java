package adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvidor.natives.ivp.chatroom.ChatRoomActivity;
import com.welvidor.natives.ivp.chatroom.ui.AudiencePanel;
import com.welvidor.natives.ivp.common.widget.ChatWebView;
import com.welvidor.natives.ivp.sdk.R;

import listener.AudiencePanelHost;
import listener.ChatPageHost;
import listener.ViewBindable;

/**
 * The fruit screen's three pages: the public chat, the private chat and the audience. Each chat page hands
 * its web view to the screen (ChatPageHost.addJs, index 0 or 1); the audience page hands its panel and view
 * (AudiencePanelHost). Each tab's title marks the page shown, and the private tab a new private line.
 */
public class FruitPageAdapter extends FragmentPagerAdapter {
    private static final int[] TITLES = {R.string.imi_fruit_tab_public, R.string.imi_fruit_tab_private,
            R.string.imi_fruit_tab_audience};

    private final Context context;
    private final TextView[] tabs = new TextView[TITLES.length];
    private final Handler main = new Handler(Looper.getMainLooper());
    private int current;
    private boolean newPrivateMessage;

    public FruitPageAdapter(FragmentManager fm, Context context) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 2) {
            return new AudiencePage();
        }
        ChatPage page = new ChatPage();
        Bundle args = new Bundle();
        args.putInt("index", position);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    /** The tab's own view: its title. */
    public View getTabView(int position) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tabs[position] = tab;
        showTab(position);
        return tab;
    }

    public void setCurrentPage(int position) {
        current = position;
        for (int i = 0; i < tabs.length; i++) {
            showTab(i);
        }
    }

    /** May come from any thread. */
    public void setNewPrivateMessage(boolean hasNew) {
        main.post(() -> {
            newPrivateMessage = hasNew;
            showTab(1);
        });
    }

    private void showTab(int position) {
        TextView tab = tabs[position];
        if (tab == null) {
            return;
        }
        String title = context.getString(TITLES[position]);
        tab.setText(position == 1 && newPrivateMessage ? title + " •" : title);
        tab.setTextColor(position == current ? Color.WHITE : Color.LTGRAY);
    }

    /** A chat page: its web view, handed to the screen. */
    public static class ChatPage extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ChatWebView chat = new ChatWebView(inflater.getContext());
            ((ChatPageHost) requireActivity()).addJs(chat, requireArguments().getInt("index"));
            return chat;
        }
    }

    /** The audience page: the room's audience panel, handed to the screen. */
    public static class AudiencePage extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View page = inflater.inflate(R.layout.ivp_fruit_audience_page, container, false);
            ChatRoomActivity host = (ChatRoomActivity) requireActivity();
            AudiencePanel panel = new AudiencePanel(host, ((ViewBindable) host).getChatState());
            ((AudiencePanelHost) host).setAudiencePanelAndView(panel, new AudiencePanel.AudienceView(page, panel));
            return page;
        }
    }
}
