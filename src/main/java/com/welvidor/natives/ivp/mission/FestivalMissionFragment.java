/*
 * Shows the current user's festival tasks in a list and keeps a red point on the mission tab in
 * sync with them. initView binds the views and the adapter, and initData then requests the tasks
 * with request code 2161. A successful load stores the result in response, and showTaskContent,
 * onDetailClick and onFestivalUpdate all read that field. After each load or task update,
 * updateTabVisibility scans the adapter items and posts a MissionTabEvent on the default EventBus.
 * RoomMissionDialog.onTabEvent receives that event.
 */
package com.welvidor.natives.ivp.mission;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionItem;
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionResponse;
import com.welvidor.natives.ivp.chatroom.interf.FestivalAction;
import com.welvidor.natives.ivp.common.BaseFragment;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApi;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FestivalMissionFragment extends BaseFragment implements FestivalAction {

    /**
     * Created in initView. onFestivalUpdate changes single items in place and updateTabVisibility
     * reads its items.
     */
    public FestivalMissionAdapter adapter;
    /**
     * Set only by a successful load; the detail link and the task-update request both read their
     * values from it.
     */
    public FestivalMissionResponse response;
    public RecyclerView recyclerView;
    public RelativeLayout bottomLayout;
    public TextView timeText;
    public TextView detailText;
    public RelativeLayout emptyLayout;

    public FestivalMissionFragment() {

    }

    /**
     * Stores roomId in the arguments under the key "roomId".
     */
    public static FestivalMissionFragment newInstance(String roomId) {
        FestivalMissionFragment festivalMissionFragment = new FestivalMissionFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        festivalMissionFragment.setArguments(args);
        return festivalMissionFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ivp_fragment_festival;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.ivp_mission_festival_bottom);
        timeText = (TextView) view.findViewById(R.id.ivp_mission_festival_tv_time);
        detailText = (TextView) view.findViewById(R.id.ivp_mission_festival_tv_detail);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.ivp_mission_festival_rl_empty);

        // The adapter receives this fragment as its FestivalAction, whose onFestivalUpdate sends a
        // task update and refreshes the row at the given position.
        adapter = new FestivalMissionAdapter(this);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.ivp_mission_festival_iv_charge)
                .setOnClickListener(v -> onChargeClick(v));
    }

    @Override
    public void initData() {
        super.initData();
        // The listener is attached here rather than in initView, so it is attached after the load
        // request has been sent.
        loadFestivalMission();
        detailText.setOnClickListener(v -> onDetailClick(v));
    }

    private void onDetailClick(View v) {
        // Opens the activityUrl of the last loaded response in IvpWebViewActivity.
        IvpWebViewActivity.start(context, response.getActivityUrl(), "", null);
    }


    private void onChargeClick(View v) {
        // The null check skips clicks once the fragment has no activity. The cast requires the
        // host to be a RoomLayoutInitActivity; 51 is passed to onRecharge as it stands.
        if (getActivity() != null) {
            ((RoomLayoutInitActivity) getActivity()).onRecharge(51, null);
        }
    }

    // Shows the tab point when any task has status 1
    public final void updateTabVisibility() {
        // For statuses [2, 1, 0] the loop stops at index 1 and posts true. For an empty list or
        // only 0 and 2 it posts false, which hides the point.
        boolean missionCompleted = false;
        List<FestivalMissionItem> tasks = adapter.getItems();
        for (FestivalMissionItem task : tasks) {
            if (task.getStatus() == 1) {
                missionCompleted = true;
                break;
            }
        }
        postTabEvent(missionCompleted);
    }

    // 请求节日任务
    public final void loadFestivalMission() {
        // Only the uid goes into the params, and the reply is parsed as a FestivalMissionResponse.
        HashMap<String, Object> loadFestivalMissionMap = Mobile.getUidParams(getUid());
        RtHttp.getInstance().setObservable(MobileApi
                .request(loadFestivalMissionMap, 2161)
                .r0(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        ).subscribe(new ApiSubscriber<FestivalMissionResponse>() {
            @Override
            public void onNext(FestivalMissionResponse festivalMissionResponse) {
                // Must be stored before showTaskContent, which reads every displayed value from
                // this field.
                response = festivalMissionResponse;
                showTaskContent();
                // Runs after the list is submitted because it checks adapter.getItems() for status
                // 1.
                updateTabVisibility();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed load falls back to the same empty view as a reply with zero tasks.
                showEmptyState();
            }
        });
    }

    public final void postTabEvent(boolean showPoint) {
        // Index 2 is the tab position that RoomMissionDialog.onTabEvent passes to getTabAt when it
        // shows or hides the point.
        MissionTabEvent event = new MissionTabEvent(showPoint, 2);
        EventBus.getDefault().post(event);
    }

    public final void showTaskContent() {
        // A taskNum of 0 takes the empty branch even if a task list is present. Otherwise the
        // empty view is hidden and the bottom bar is shown.
        if (response.getTaskNum() == 0) {
            showEmptyState();
        } else {
            emptyLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);

            // The format string receives the start time and the end time as its two arguments, in
            // that order.
            String timeString = String.format(getString(R.string.imi_festival_duration_text),
                    response.getStartTime(), response.getEndTime());
            timeText.setText(timeString);
            // Html.fromHtml lets markup inside the detail string render as styled text.
            detailText.setText(Html.fromHtml(getResources()
                    .getString(R.string.imi_festival_detail)));
            adapter.submitList(response.getTaskList());
        }
    }

    private void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFestivalUpdate(int position, int status) {
        // The request carries the uid, the taskId from the loaded response and the status passed
        // in by the adapter.
        HashMap<String, Object> map = Mobile.getFestivalTaskParams(getUid(), response.getTaskId(), status);
        RtHttp.getInstance().setObservable(MobileApiToJSON
                .request(map, 2162)
                .r0(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        ).subscribe(new ApiSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                // Stops when the adapter is gone, so a late reply does not touch a missing list.
                if (adapter == null)
                    return;
                FestivalMissionItem item = adapter.getItem(position);
                if (item != null) {
                    // The local copy is set to status 2, so the change shows without reloading the
                    // list.
                    item.setStatus(2);
                }
                // Redraws only the changed row. updateTabVisibility then hides the point if no
                // other task still has status 1.
                adapter.notifyItemChanged(position);
                updateTabVisibility();
            }
        });
    }
}
