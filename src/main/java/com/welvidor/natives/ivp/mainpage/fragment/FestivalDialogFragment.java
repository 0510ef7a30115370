/*
 * Shows a festival task dialog. On every resume it requests festival info for the current uid,
 * turns the response's taskList into FestivalItemData rows and binds them to a ListView through
 * FestivalAdapter. Each row shows either a progress text (status 0) or a reward button (status 1
 * or 2). Clicking a status-1 button sends a reward request and, on success, sets that row to
 * status 2 locally. Tapping a row opens a separate tips dialog built from the same adapter item.
 * The detail and charge views stay disabled and hidden until bindFestivalInfo runs, and the
 * dismiss listener is called after the dialog is dismissed.
 */
package com.welvidor.natives.ivp.mainpage.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvidor.natives.ivp.common.BaseDialogFragment;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.http.RtHttp;
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON;
import com.welvidor.natives.ivp.common.http.protocol.Mobile;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.common.util.RechargeUtil;
import com.welvidor.natives.ivp.interf.OnDialogDismissListener;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class FestivalDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * List adapter over the parsed task rows. It keeps the list reference it is given, not a copy,
     * and the reward callback changes a row in that list in place.
     */
    public class FestivalAdapter extends BaseAdapter {

        public ArrayList<FestivalItemData> items;

        /**
         * Replaces the whole backing list and redraws. bindFestivalInfo always passes a fresh
         * list, or an empty one when there are no tasks.
         */
        public void setItems(ArrayList<FestivalItemData> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView can be laid out before the first
            // response arrives.
            return items != null ? items.size() : 0;
        }

        @Override
        public FestivalItemData getItem(int i) {
            // Before any setItems call this yields null. Otherwise the index goes straight to
            // ArrayList.get.
            return items != null ? items.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ItemViewHolder holder;
            // Recycled rows reuse the holder stored in the view tag, so findViewById runs only
            // when a row is first inflated.
            if (view == null) {
                view = View.inflate(viewGroup.getContext(),
                        com.welvidor.natives.ivp.R.layout.ivp_common_item_festival_task_item, null);
                holder = new ItemViewHolder();
                holder.button = (Button) view.findViewById(com.welvidor.natives.ivp.R.id.festival_item_btn);
                holder.icon = (ImageView) view.findViewById(com.welvidor.natives.ivp.R.id.festival_item_icon_iv);
                holder.title = (TextView) view.findViewById(com.welvidor.natives.ivp.R.id.festival_item_tv);
                holder.progress = (TextView) view.findViewById(com.welvidor.natives.ivp.R.id.festival_charge_progress_tv);
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }

            // Status decides whether the button or the progress text is visible. INVISIBLE rather
            // than GONE keeps the row the same size in every state. A status outside 0 to 2
            // matches no case, so a recycled row keeps its previous visibility, text and
            // background.
            switch (getItem(i).status) {
                case 0:
                    holder.button.setVisibility(View.INVISIBLE);
                    holder.progress.setVisibility(View.VISIBLE);
                    // Example: curNum 30 and floorNum 100 are passed in that order to the format
                    // string, and the resulting HTML is parsed into styled text.
                    Spanned progress = Html
                            .fromHtml(
                                    String.format(
                                            getString(R.string.imi_festival_charge_progress),
                                            getItem(i).curNum,
                                            getItem(i).floorNum));
                    holder.progress.setText(progress);
                    break;
                case 1:
                    holder.button.setText(R.string.imi_festival_obtain_benefit);
                    holder.button.setVisibility(View.VISIBLE);
                    holder.progress.setVisibility(View.INVISIBLE);
                    holder.button
                            .setBackgroundResource(com.welvidor.natives.ivp.R.drawable.ivp_common_festival_obtain_benefit_btn);
                    break;
                case 2:
                    holder.button.setText(R.string.imi_festival_obtained_benefit);
                    holder.button.setVisibility(View.VISIBLE);
                    holder.progress.setVisibility(View.INVISIBLE);
                    holder.button
                            .setBackgroundResource(com.welvidor.natives.ivp.R.drawable.ivp_common_festival_obtain_benefit_disable_btn);
                    break;
            }
            // The listener is reset on every bind, so a recycled view always targets its current
            // position rather than the one it was first built for.
            holder.button.setOnClickListener(view1 -> onRewardClick(i, view1));
            showIcon(holder.icon, getItem(i).icon);
            holder.title.setText(getItem(i).taskDesc);
            return view;
        }

        /**
         * Only status 1 sends a request. Status-2 buttons stay visible and clickable, so this
         * check is what keeps an already claimed reward from being requested again.
         */
        public final void onRewardClick(int position, View view) {
            if (getItem(position).status == 1) {
                receiveTaskReward(position, getItem(position).idx);
            }
        }
    }

    /**
     * Caches the four child views of one inflated row and is stored as that row's tag.
     */
    public class ItemViewHolder {

        public Button button;
        public ImageView icon;
        public TextView title;
        public TextView progress;
    }

    /**
     * One task row parsed from the info response's taskList. Missing JSON keys become 0 for ints
     * and an empty string for strings, through optInt and optString.
     */
    public class FestivalItemData {

        public int idx;
        public int type;
        public int giftId;
        public int period;
        public int floorNum;
        public int curNum;
        public int status;
        public String taskDesc;
        public String icon;
        public String rewardTips;
    }

    public TextView detailTv;
    public TextView durationTv;
    public View emptyHintView;

    public FestivalAdapter adapter;

    /**
     * Read from the arguments on attach. Also used as the dialog title and as the title of the web
     * page opened from the detail view.
     */
    public String festivalName;
    /**
     * Comes from the latest info response and is sent with every reward request, so a claim only
     * makes sense after bindFestivalInfo has run.
     */
    public int taskId;
    /**
     * Null until the first info response. Read by the detail view's click handler.
     */
    public String activityUrl;

    /**
     * Both views start disabled and invisible in initView and are turned on only in
     * bindFestivalInfo, so neither can be used before activityUrl and taskId are set.
     */
    public View detailBottomView;
    public View chargeQuicklyView;

    /**
     * Optional. Called from onDismiss after the superclass has handled the dismissal.
     */
    public OnDialogDismissListener dismissListener;

    public FestivalDialogFragment() {
        // The style is applied at construction, so it is in place before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.imi_dialog);
        X0(true);
    }

    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The fragment must be created with an arguments bundle. The name is read on attach, which
        // comes before any view creation in the fragment lifecycle, so it is ready when initView
        // sets the title.
        Bundle arguments = getArguments();
        festivalName = arguments.getString("festival_name");
    }

    @Override
    public int getLayoutId() {
        return com.welvidor.natives.ivp.R.layout.ivp_common_dlg_festival_dlg;
    }

    @Override
    public void initView(View view) {
        ListView lv = (ListView) view.findViewById(com.welvidor.natives.ivp.R.id.festival_dlg_list_view);
        ((TextView) view.findViewById(com.welvidor.natives.ivp.R.id.festival_title_tv)).setText(festivalName);
        view.findViewById(com.welvidor.natives.ivp.R.id.festival_close_iv).setOnClickListener(this);
        chargeQuicklyView = view.findViewById(com.welvidor.natives.ivp.R.id.charge_quickly_iv);
        chargeQuicklyView.setOnClickListener(this);
        chargeQuicklyView.setEnabled(false);
        chargeQuicklyView.setVisibility(View.INVISIBLE);
        detailBottomView = view.findViewById(com.welvidor.natives.ivp.R.id.festival_detail_bottom_view);
        detailBottomView.setOnClickListener(this);
        detailBottomView.setEnabled(false);
        detailBottomView.setVisibility(View.INVISIBLE);
        detailTv = (TextView) view.findViewById(com.welvidor.natives.ivp.R.id.festival_detail_tv);
        durationTv = (TextView) view.findViewById(com.welvidor.natives.ivp.R.id.festival_duration_tv);
        adapter = new FestivalAdapter();
        lv.setAdapter(adapter);
        emptyHintView = view.findViewById(com.welvidor.natives.ivp.R.id.festival_empty_hint_tv);
        // The empty hint also works as a retry control: onClick hides it and reloads.
        emptyHintView.setVisibility(View.INVISIBLE);
        emptyHintView.setOnClickListener(this);
        lv.setSelectionAfterHeaderView();
        // Row taps open the tips dialog. Button taps inside a row are handled separately by the
        // adapter's listener.
        lv.setOnItemClickListener(
                (parent, view1, position, id) -> onFestivalItemClick(parent, view1, position, id));
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the recharge or web page shows current
        // progress.
        loadFestivalInfo();
    }

    public final void onFestivalItemClick(AdapterView<?> parent, View view, int position, long id) {
        showFestivalTips(position);
    }

    /**
     * Builds a plain Dialog, not a fragment, from the tapped row's taskDesc, rewardTips and icon.
     * Touches outside it don't cancel it, so its close icon is the on-screen way to close it.
     */
    public final void showFestivalTips(int position) {
        final Dialog dialog = new Dialog(getActivity(),
                com.welvidor.natives.ivp.R.style.imi_festival_tips_dialog_style);
        View layout = View.inflate(getActivity(),
                com.welvidor.natives.ivp.R.layout.ivp_common_dlg_festival_tips_dlg, null);
        layout.findViewById(com.welvidor.natives.ivp.R.id.festival_tips_close_iv).setOnClickListener(
                view -> dismissDialog(dialog, view));
        TextView titleTv = (TextView) layout.findViewById(com.welvidor.natives.ivp.R.id.festival_tips_title_tv);
        TextView contentTv = (TextView) layout.findViewById(com.welvidor.natives.ivp.R.id.festival_tips_content_tv);
        ImageView icon = (ImageView) layout.findViewById(com.welvidor.natives.ivp.R.id.festival_tips_icon_iv);
        titleTv.setText(adapter.getItem(position).taskDesc);
        contentTv.setText(adapter.getItem(position).rewardTips);
        showIcon(icon, adapter.getItem(position).icon);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Rows and the tips dialog both come through here, so both take the unrounded path.
     */
    public void showIcon(ImageView iconView, String iconUrl) {
        loadFestivalIcon(iconView, iconUrl, false);
    }

    public void loadFestivalIcon(ImageView iconView, String iconUrl, final boolean needRounded) {
        if (needRounded) {
            BitmapHelper.loadRoundedImage(getContext(), iconView, iconUrl,
                    com.welvidor.natives.ivp.R.drawable.ivp_common_festival_failed_load_icon);
        } else {
            BitmapHelper.loadImage(getContext(), iconView, iconUrl,
                    com.welvidor.natives.ivp.R.drawable.ivp_common_festival_failed_load_icon);
        }
    }

    /**
     * The progress callback runs when the request is subscribed. The request is bound to the view
     * lifecycle, so it ends when the view is destroyed.
     */
    private void loadFestivalInfo() {
        HashMap params = Mobile.getFestivalInfoParams(getUid());
        RtHttp.getInstance()
                .setObservable(
                        MobileApiToJSON
                                .sendJsonEnvelope(
                                        params,
                                        2161)
                                .doOnSubscribe(this::showProgress)
                                .Z1(this::hideLoading)
                                .compose(bindUntilEvent(
                                        FragmentEvent.DESTROY_VIEW)))
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure shows the empty hint, which the user can tap to retry.
                        emptyHintView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(JSONObject o) {
                        // isAdded skips responses that arrive after the fragment is detached, when
                        // getString in bindFestivalInfo would throw IllegalStateException.
                        if (isAdded()) {
                            bindFestivalInfo(o);
                        }
                    }
                });
    }

    /**
     * When taskNum is 0, the adapter list is emptied and the empty hint is shown. The bottom views
     * are enabled in either case.
     */
    public final void bindFestivalInfo(JSONObject jsonObject) {
        // taskNum only chooses between list and empty hint. The number of rows comes from the
        // length of taskList.
        int taskNum = jsonObject.optInt("taskNum");
        taskId = jsonObject.optInt("taskId");
        jsonObject.optString("name");
        activityUrl = jsonObject.optString("activityUrl");
        String startTime = jsonObject.optString("startTime");
        String endTime = jsonObject.optString("endTime");

        // startTime and endTime are inserted unchanged, in that order, into the duration format.
        String duration = String.format(getString(R.string.imi_festival_duration_text), startTime,
                endTime);
        durationTv.setText(duration);
        detailTv.setText(Html.fromHtml(getString(R.string.imi_festival_detail)));

        if (taskNum != 0) {
            JSONArray taskList = jsonObject.optJSONArray("taskList");
            ArrayList<FestivalItemData> dataSets = new ArrayList<>();
            for (int i = 0; i < taskList.length(); i++) {
                JSONObject item = taskList.optJSONObject(i);
                FestivalItemData data = new FestivalItemData();
                data.idx = item.optInt("idx");//奖励编号
                data.type = item.optInt("type");
                data.giftId = item.optInt("giftId");
                data.period = item.optInt("period");
                data.floorNum = item.optInt("floorNum");//充值任务金额
                data.curNum = item.optInt("curNum");//当前完成任务金额
                data.status = item.optInt("status");//任务状态	0未达成	1已达成 2已领取
                data.rewardTips = item.optString("rewardTips");//奖励描述
                data.taskDesc = item.optString("taskDesc");
                data.icon = item.optString("icon");
                dataSets.add(data);
            }
            // Also hides a hint left over from an earlier failed or empty load.
            adapter.setItems(dataSets);
            emptyHintView.setVisibility(View.INVISIBLE);
        } else {
            adapter.setItems(new ArrayList<>());
            emptyHintView.setVisibility(View.VISIBLE);
        }

        // Reached on both branches, so the detail and charge controls appear even when there are
        // no tasks.
        detailBottomView.setEnabled(true);
        chargeQuicklyView.setEnabled(true);
        chargeQuicklyView.setVisibility(View.VISIBLE);
        detailBottomView.setVisibility(View.VISIBLE);
    }

    /**
     * Claims reward idx of the current taskId. On success the row at postion becomes status 2 in
     * place, without a reload. This changes its button text and background, and onRewardClick then
     * ignores it.
     */
    public final void receiveTaskReward(final int postion, int idx) {
        HashMap<String, Object> params = Mobile.getTaskRewardParams(getUid(), taskId, idx);
        RtHttp.getInstance()
                .setObservable(
                        MobileApiToJSON
                                .sendJsonEnvelope(
                                        params,
                                        2162)
                                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject o) {
                        adapter.getItem(postion).status = 2;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        emptyHintView.setVisibility(View.VISIBLE);
                    }
                });
    }

    public Toast toast;

    /**
     * Takes the Disposable so it fits the doOnSubscribe callback in loadFestivalInfo.
     */
    private void showProgress(Disposable disposable) throws Exception {
        h0();
    }

    /**
     * Dispatches on the ids of the four controls registered in initView. A tapped empty hint is
     * hidden before reloading, so it shows again only if the reload fails or returns no tasks.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == com.welvidor.natives.ivp.R.id.festival_close_iv) {
            K0();
        } else if (view.getId() == com.welvidor.natives.ivp.R.id.festival_empty_hint_tv) {
            view.setVisibility(View.INVISIBLE);
            loadFestivalInfo();
        } else if (view.getId() == com.welvidor.natives.ivp.R.id.festival_detail_bottom_view) {
            openActivityPage(activityUrl, festivalName);
        } else if (view.getId() == com.welvidor.natives.ivp.R.id.charge_quickly_iv) {
            RechargeUtil.openRechargeWithSource("", 51);
        }
    }

    /**
     * Passes the URL and title to the web view activity under the "actUrl" and "web_title" extras.
     */
    private void openActivityPage(String url, String title) {
        Intent intent = new Intent(getActivity(), IvpWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("actUrl", url);
        bundle.putString("web_title", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Closes the tips dialog captured by the close icon's lambda. The clicked view is not needed.
     */
    public static void dismissDialog(final Dialog dialog, View view) {
        dialog.dismiss();
    }

    public void setDismissListener(OnDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
