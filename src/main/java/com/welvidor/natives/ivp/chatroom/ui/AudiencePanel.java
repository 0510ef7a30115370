package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.ChatRoomActivity;
import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.chatroom.entity.AudienceInfo;
import com.welvidor.natives.ivp.common.http.networkapi.BaseApi;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.sdk.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's audience: its list loaded from the room's user list (mobile/userlist), shown by the audience
 * page's AudienceView; a tap on one opens the page's menu, whose items go to the screen as room message 1026
 * (8001 profile, 8002 gift, 8003 talk to, 8004 whisper) with that audience as the room's selectedAudience.
 */
public class AudiencePanel {
    /** A page of the list. */
    static final int PAGE_SIZE = 40;

    private final ChatRoomActivity host;
    private final RoomData roomData;
    private final List<AudienceInfo> audiences = new ArrayList<>();
    private AudienceView view;

    public AudiencePanel(ChatRoomActivity host, RoomData roomData) {
        this.host = host;
        this.roomData = roomData;
    }

    public List<AudienceInfo> getAudiences() {
        return audiences;
    }

    public void reset() {
        audiences.clear();
    }

    /** Loads page (from 0) of the list sorted by type; size 0 asks for PAGE_SIZE. */
    public void requestAudiences(int type, int page, int size) {
        String stamp = String.valueOf(System.currentTimeMillis());
        new BaseApi.ObservableBuilder(MobileApi.getNetworkApi().getUserList(roomData.roomTn, type,
                size > 0 ? size : PAGE_SIZE, stamp)).enableStringToJson().build()
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object answer) {
                        JSONObject list = (JSONObject) answer;
                        JSONArray users = list.optJSONArray("data");
                        if (page == 0) {
                            audiences.clear();
                        }
                        for (int i = 0; users != null && i < users.length(); i++) {
                            audiences.add(new AudienceInfo(users.optJSONObject(i)));
                        }
                        if (view != null) {
                            view.setAudCnt(list.optInt("totalnum", audiences.size()));
                            view.refreshAudCnt();
                            view.getAudienceAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /** The audience page's views: the count, the list, the exchange entry and the menu. */
    public static class AudienceView {
        private final TextView countText;
        private final View exchange;
        private final View menu;
        private final ArrayAdapter<AudienceInfo> adapter;
        private int audCnt;

        public AudienceView(View page, AudiencePanel panel) {
            panel.view = this;
            countText = page.findViewById(R.id.tv_audience_count);
            exchange = page.findViewById(R.id.ll_exchange);
            menu = page.findViewById(R.id.ll_audience_menu);
            adapter = new ArrayAdapter<AudienceInfo>(page.getContext(), android.R.layout.simple_list_item_1,
                    panel.audiences) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView row = (TextView) super.getView(position, convertView, parent);
                    row.setText(getItem(position).getNickName());
                    return row;
                }
            };
            ListView list = page.findViewById(R.id.lv_audience);
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, row, position, id) -> {
                AudienceInfo a = panel.audiences.get(position);
                panel.roomData.selectedAudience.id = a.getId();
                panel.roomData.selectedAudience.name = a.getNickName();
                panel.roomData.selectedAudience.level = a.getLevel();
                panel.roomData.selectedAudience.setRichLevel(a.getRichLevel());
                panel.roomData.selectedAudience.vip = a.getVip();
                menu.setVisibility(View.VISIBLE);
            });
            int[] items = {R.id.btn_profile, R.id.send_gift_btn, R.id.btn_chat, R.id.btn_whisper};
            for (int i = 0; i < items.length; i++) {
                int action = 8001 + i;
                page.findViewById(items[i]).setOnClickListener(
                        v -> panel.host.roomMsgHandler.obtainMessage(1026, action, 0).sendToTarget());
            }
            refreshAudCnt();
        }

        public void hideMenu() {
            menu.setVisibility(View.GONE);
        }

        public int getAudCnt() {
            return audCnt;
        }

        public void setAudCnt(int audCnt) {
            this.audCnt = Math.max(0, audCnt);
        }

        public void refreshAudCnt() {
            countText.setText(countText.getResources().getString(R.string.imi_fruit_audience_count, audCnt));
        }

        public View getLlExchange() {
            return exchange;
        }

        public BaseAdapter getAudienceAdapter() {
            return adapter;
        }
    }
}
