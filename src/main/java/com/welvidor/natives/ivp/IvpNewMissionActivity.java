/*
 * Shows a list of missions loaded from the server and lets each row either start its mission or
 * claim its reward, depending on the row's status. onResume reloads the list every time the screen
 * comes back. The response rebuilds missionList in place, moving the mobile-binding mission to the
 * top and appending the rating mission last, and the adapter renders that same list object.
 * Statuses -1 and 0 show a row as unfinished with an action button, 1 as finished with a claim
 * button, and 2 as finished with the reward-done layout. The rating mission is completed locally:
 * opening the app market sets waitingForReturn, onStop then marks the row done and stores that in
 * MissionStatusStore, and later loads consult that record.
 */
package com.welvidor.natives.ivp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.IjkLiveRoomActivity;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.common.BaseActivity;
import com.welvidor.natives.ivp.common.UserManager;
import com.welvidor.natives.ivp.common.bean.mainpage.NewMissionItemInfo;
import com.welvidor.natives.ivp.common.bean.mainpage.NewMissionResponse;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.mobilegame.IvpFruitActivity;
import util.Logger;
import com.welvidor.natives.ivp.common.util.MissionStatusStore;
import com.welvidor.natives.ivp.common.widget.Dialogs;
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity;

import api.ApiParams;
import api.MissionParams;
import params.RequestMaps;
import subscriber.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IvpNewMissionActivity extends BaseActivity {

    /**
     * Mission ids compared with NewMissionItemInfo.getId(); a row whose id matches none of these
     * has a button that does nothing.
     */
    private static final int MISSION_TYPE_LOGIN = 1;
    private static final int MISSION_TYPE_CHATROOM = 3;
    private static final int MISSION_TYPE_ROOM = 4;
    private static final int MISSION_TYPE_MARKET_RATING = 5;
    private static final int MISSION_TYPE_BIND_MOBILE = 6;

    private Activity activity;
    private int emceeId;
    private String roomId;

    /**
     * This same instance is handed to MissionAdapter, so it must be changed in place and followed
     * by notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<NewMissionItemInfo> missionList = new ArrayList<>();
    private MissionAdapter adapter;
    /**
     * Set only after the market app was launched and cleared on each resume, so only the stop that
     * follows that launch marks the rating mission done.
     */
    private boolean waitingForReturn = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_new_mission);
        setTitle(R.string.imi_new_mission_title);
        activity = this;

        ListView listView = (ListView)findViewById(R.id.list_task);
        adapter = new MissionAdapter(missionList);
        listView.setAdapter(adapter);
    }

    @Override protected void onResume() {
        super.onResume();
        Logger.d("onResume:");
        waitingForReturn = false;
        // Reloading on every resume refreshes statuses after returning from the market, the
        // mobile-binding screen or a live room.
        loadMissions();
    }

    @Override protected void onStop() {
        super.onStop();
        Logger.d("onStop:");
        // Reached when the screen was left for the market; the server is not told, only the rows
        // in memory and the per-user local record change.
        if (waitingForReturn) {
            // 去过应用市场后，把评分任务标为已完成并记录到本地
            for (int i = 0; i < missionList.size(); i++) {
                NewMissionItemInfo info = missionList.get(i);
                if (info.getId() == MISSION_TYPE_MARKET_RATING) {
                    info.setStatus(1);
                }
            }
            MissionStatusStore.putRatingStatus(this, String.valueOf(UserManager.getInstance(activity).uid), 1);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadMissions() {
        HashMap<String, Object> params = RequestMaps.missionListParams(UserManager.getInstance(activity).uid);
        HttpClient.with(this)
            .showLoading(true)
            .request(MissionParams.missionRequest(params, 2323))
            .subscribe(new ResponseCallback() {
                @Override public void onNext(Object tag) {
                    NewMissionResponse response = (NewMissionResponse)tag;
                    Logger.d(response.toString());
                    // Kept for the chatroom and room buttons, which use the values from the most
                    // recent load.
                    emceeId = response.getEmceeId();
                    roomId = response.getRoomId();
                    List<NewMissionItemInfo> list = response.getMissionList();
                    updateMissionList(list);

                    // The rating mission arrives separately from the list and is merged in after
                    // it, so it always ends up as the last row.
                    NewMissionItemInfo item = response.getFiveStar();
                    addFiveStarItem(item);
                    adapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Posts a reward claim for the given mission id; on reply, onRewardClaimed marks the mission
     * named in the response as claimed and the list is redrawn.
     */
    public void claimReward(int missionID) {
        HashMap<String, Object> params = RequestMaps.missionRewardParams(UserManager.getInstance(activity).uid, missionID);
        HttpClient.with(this)
            .showLoading(true)
            .request(ApiParams.jsonRequest(params, 2324))
            .subscribe(new ResponseCallback() {
                @Override public void onNext(Object tag) {
                    JSONObject result = (JSONObject)tag;
                    Logger.d(result.toString());
                    onRewardClaimed(result.toString());
                    adapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * An empty list leaves the current rows untouched. Otherwise the rows are rebuilt in server
     * order, except that each mobile-binding mission is inserted at the front, so ids [1, 6, 3]
     * become [6, 1, 3].
     */
    private void updateMissionList(List<NewMissionItemInfo> list) {
        if (list.size() > 0) {
            missionList.clear();
            for (int i = 0; i < list.size(); i++) {
                NewMissionItemInfo info = list.get(i);
                if (info.getId() == MISSION_TYPE_BIND_MOBILE) {
                    // add at the beginning
                    missionList.add(0, info);
                } else {
                    missionList.add(info);
                }
            }
        }
    }

    private void addFiveStarItem(NewMissionItemInfo info) {
        // 本地没有评分记录时，改回待评价状态
        if (info.getStatus() == 1 &&
            MissionStatusStore.getRatingStatus(this, String.valueOf(UserManager.getInstance(activity).uid)) == 0) {
            info.setStatus(-1);
        }
        // Walks backwards so removals don't shift indices still to be visited, dropping any
        // earlier copy of this mission before appending it once at the end. An earlier copy can be
        // left over when an empty list kept the old rows in place.
        for (int i = missionList.size() - 1; i >= 0; i--) {
            if (missionList.get(i).getId() == info.getId()) {
                missionList.remove(i);
            }
        }
        missionList.add(info);
    }

    private void onRewardClaimed(String responseString) {
        try {
            // The mission id comes from the response, not from the claimReward argument; if the
            // key is missing, the JSONException is caught and neither the status change nor the
            // toast happens.
            JSONObject jsonObject = new JSONObject(responseString);
            int missionId = jsonObject.getInt("missionId");
            for (NewMissionItemInfo info : missionList) {
                if (info.getId() == missionId) {
                    info.setStatus(2);
                }
            }
            showToast(getString(R.string.imi_new_mission_got_congra));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openMarketForRating() {
        Intent intent = buildMarketIntent(this);
        // If no activity can handle the market link, nothing opens and waitingForReturn stays
        // false, so the rating mission stays undone.
        if (canResolveIntent(this, intent)) {
            startActivity(intent);
            waitingForReturn = true;
        }
    }

    public static Intent buildMarketIntent(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager()
            .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    private boolean checkMobileBound() {
        // Returns true when the user has a mobile number or is level 3 or above. Otherwise it
        // shows a dialog whose positive button opens the bind screen and returns false at once,
        // without waiting for the user's choice.
        if (UserManager.getInstance(this).mobileNo.length() <= 0 && UserManager.getInstance(this).level < 3) {
            Dialogs.DialogBuilder builder = new Dialogs.DialogBuilder(this);
            builder.setTitle(R.string.imi_const_tip_tip)
                .setMessage(R.string.imi_new_mission_need_bind_mobileNo)
                .setPositiveButton(R.string.imi_bind_mobileNo_immediately, new
                    DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, IvpBindMobileActivity.class);
                            startActivity(intent);
                        }
                    }).setNegativeButton(R.string.imi_bind_mobileNo_later, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Caches a row's child views in the view tag so recycled rows skip findViewById.
     */
    public class MissionViewHolder {
        TextView titleView;
        TextView statusView;
        TextView rewardView;
        Button actionButton;
        RelativeLayout rewardDoneLayout;
    }

    public class MissionAdapter extends BaseAdapter {

        private List<NewMissionItemInfo> items;

        MissionAdapter(List<NewMissionItemInfo> list) {
            this.items = list;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids do not stay stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            MissionViewHolder holder = null;

            int count = getCount();
            if (count == 0) {
                view = null;
            } else {
                // A view is inflated and its holder built only when no recycled view is offered;
                // otherwise the holder stored in the tag is reused.
                if (convertView == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.ivp_common_new_mission_item, parent, false);

                    holder = new MissionViewHolder();
                    holder.titleView = (TextView)view.findViewById(R.id.tv_mission_name);
                    holder.statusView = (TextView)view.findViewById(R.id.tv_mission_status);
                    holder.rewardView = (TextView)view.findViewById(R.id.tv_reward);
                    holder.actionButton = (Button)view.findViewById(R.id.btn_get_reward);
                    holder.rewardDoneLayout = (RelativeLayout)view.findViewById(R.id.rl_got_reward);

                    view.setTag(holder);
                } else {
                    holder = (MissionViewHolder)view.getTag();
                }

                NewMissionItemInfo itemInfo = items.get(position);
                holder.titleView.setText(itemInfo.getMissionName());
                holder.rewardView.setText(itemInfo.getGiftName() + "×" + itemInfo.getGiftNum());
                // Statuses -1 and 0 both show the unfinished text with a visible button but differ
                // in its label; 1 shows a claim label; 2 hides the button and shows the
                // reward-done layout instead.
                switch (itemInfo.getStatus()) {
                    case -1:
                        holder.statusView.setText(getString(R.string.imi_not_finish));
                        holder.actionButton.setVisibility(View.VISIBLE);
                        holder.actionButton.setText(R.string.imi_new_mission_appraise);
                        holder.rewardDoneLayout.setVisibility(View.GONE);
                        break;
                    case 0:
                        holder.statusView.setText(getString(R.string.imi_not_finish));
                        holder.actionButton.setVisibility(View.VISIBLE);
                        holder.actionButton.setText(R.string.imi_new_mission_do_mission);
                        holder.rewardDoneLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.statusView.setText(getString(R.string.imi_finished));
                        holder.actionButton.setVisibility(View.VISIBLE);
                        holder.actionButton.setText(R.string.imi_new_mission_get_must);
                        holder.rewardDoneLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.statusView.setText(getString(R.string.imi_finished));
                        holder.actionButton.setVisibility(View.GONE);
                        holder.rewardDoneLayout.setVisibility(View.VISIBLE);
                        break;
                }
                // The colour is set in both branches because a recycled view would otherwise keep
                // the red from an earlier mobile-binding row.
                if (itemInfo.getId() == MISSION_TYPE_BIND_MOBILE && itemInfo.getStatus() == 0) {
                    holder.statusView.setText(R.string.imi_new_mission_bind_more);
                    holder.statusView.setTextColor(androidx.core.content.ContextCompat
                        .getColor(activity, R.color.imi_red));
                } else {
                    holder.statusView.setTextColor(androidx.core.content.ContextCompat
                        .getColor(activity, R.color.imi_text_hint));
                }

                // The click handler reads the position back from this tag to find the item it acts
                // on.
                holder.actionButton.setTag(position);
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        int pos = (Integer)v.getTag();
                        int itemid = items.get(pos).getId();
                        switch (itemid) {
                            // Login and chatroom rows start their action at status 0 and claim for
                            // any other status; a status 2 row cannot be clicked because its
                            // button is hidden.
                            case MISSION_TYPE_LOGIN:
                                if (items.get(pos).getStatus() == 0) {
                                    doLogin();
                                } else {
                                    claimReward(itemid);
                                }
                                break;
                            case MISSION_TYPE_CHATROOM:
                                if (items.get(pos).getStatus() == 0) {
                                    enterChatroom(emceeId);
                                } else {
                                    claimReward(itemid);
                                }
                                break;
                            case MISSION_TYPE_ROOM:
                                // Users with a positive uid and userType 1 get a toast and cannot
                                // use this row at all, whatever its status.
                                if (getUserInfo().uid > 0 && getUserInfo().userType == 1) {
                                    showToast(R.string.imi_hall_not_allowed_to_enter);
                                    return;
                                }
                                if (items.get(pos).getStatus() == 0) {
                                    Intent it = new Intent(activity, IjkLiveRoomActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("roomId", roomId);
                                    b.putBoolean("roseSelect",true);
                                    it.putExtras(b);
                                    // RoomLayoutInitActivity and IvpFruitActivity instances held
                                    // in static fields are finished before the new room is
                                    // started.
                                    if (RoomLayoutInitActivity.mActivity != null) {
                                        RoomLayoutInitActivity.mActivity.finish();
                                    }
                                    if (IvpFruitActivity.sInstance != null) {
                                        IvpFruitActivity.sInstance.finish();
                                    }
                                    startActivity(it);
                                } else if (items.get(pos).getStatus() == 1) {
                                    claimReward(itemid);
                                }
                                break;
                            case MISSION_TYPE_MARKET_RATING:
                                // Status -1 opens the market; any other clickable status, 0 or 1,
                                // sends a claim.
                                if (items.get(pos).getStatus() == -1) {
                                    openMarketForRating();
                                } else {
                                    claimReward(itemid);
                                }
                                break;
                            case MISSION_TYPE_BIND_MOBILE:
                                // Status 0 opens the bind screen and 1 sends a claim; other
                                // statuses do nothing here.
                                if (items.get(pos).getStatus() == 0) {
                                    Intent intent = new Intent(activity, IvpBindMobileActivity.class);
                                    startActivity(intent);
                                } else if (items.get(pos).getStatus() == 1) {
                                    claimReward(itemid);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            return view;
        }
    }
}
