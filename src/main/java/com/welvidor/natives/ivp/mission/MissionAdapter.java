/*
 * Fills each row of a mission list from a GoddessMissionBean: name, prize and icon, plus one
 * button whose label, background and click handler are picked from the adapter's mode and the
 * bean's status, guide id and mission id. Claim-style buttons report clicks through onObtainClick,
 * while the action buttons built by bindActionButton report through onActionClick and also pass
 * the bean. The mode is fixed at construction, and values other than 0 and 1 leave the button as
 * the recycled row last had it.
 */
package com.welvidor.natives.ivp.mission;

import android.view.View;
import android.widget.ImageView;

import app.image2.ImageLoader;
import mission.MissionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvidor.natives.ivp.chatroom.entity.GoddessMissionBean;
import com.welvidor.natives.ivp.sdk.R;

public class MissionAdapter extends BaseQuickAdapter<GoddessMissionBean, BaseViewHolder> {

    /**
     * Receives every button click from bound rows; handlers read it when the click happens, not
     * when the row is bound.
     */
    private MissionListener listener;
    /**
     * Selects which branch of convert builds the button; only 0 and 1 are handled.
     */
    private int mode;

    public MissionAdapter(MissionListener listener, int mode) {
        super(R.layout.ivp_item_mission);
        this.listener = listener;
        this.mode = mode;
    }

    /**
     * Runs for each visible row, including rows recycled from other beans, so each handled branch
     * sets the button background and either attaches a new click handler or clears it with null,
     * keeping a recycled row from firing the previous bean's handler.
     */
    @Override
    public void convert(final BaseViewHolder holder, final GoddessMissionBean bean) {
        holder.setText(R.id.ivp_goddness_tv_name, bean.getName());
        holder.setText(R.id.ivp_goddness_tv_prize, bean.getPrize());
        ImageLoader.loadImage(mContext, (ImageView) holder.getView(R.id.ivp_goddness_iv_icon), bean.getIcon());

        switch (mode) {
            case 0:
                // Status 1 and 2 are tested before the guide and id switches, so a claimable or
                // claimed mission never shows an action label, whatever its guide id.
                if (bean.getStatus() == 1) {//可领取
                    holder.setText(R.id.ivp_goddness_btn_obtain, "领取" + bean.getProcess());
                    holder.getView(R.id.ivp_goddness_btn_obtain).setBackgroundResource(R.drawable.ivp_bg_btn_goddness_activiting);
                    holder.getView(R.id.ivp_goddness_btn_obtain).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time, so the listener gets the row's
                            // current position even if items moved since binding; it can be
                            // RecyclerView.NO_POSITION once the row is no longer bound.
                            listener.onObtainClick(holder.getAdapterPosition(), bean.getId());
                        }
                    });
                } else if (bean.getStatus() == 2) {//已领取
                    holder.setText(R.id.ivp_goddness_btn_obtain, "已领取" + bean.getProcess());
                    // Passing null removes any handler left from an earlier binding of this
                    // recycled row.
                    holder.setOnClickListener(R.id.ivp_goddness_btn_obtain, null);
                    holder.getView(R.id.ivp_goddness_btn_obtain).setBackgroundResource(R.drawable.ivp_bg_btn_goddness_default);
                } else {//可执行操作
                    // Guide id 0 falls back to fixed labels chosen by mission id, guide ids 1 to 5
                    // use the bean's own guide name, and any other guide id gets a button with no
                    // handler and the default background.
                    switch (bean.getGuideId()) {
                        case 0:
                            switch (bean.getId()) {
                                case 13:
                                    bindActionButton(holder, bean, "撩一下");
                                    break;
                                case 16:
                                    bindActionButton(holder, bean, "打开牛牛");
                                    break;
                                case 1:
                                    bindActionButton(holder, bean, "登录");
                                    break;
                                case 6:
                                    bindActionButton(holder, bean, "立即绑定");
                                    break;

                                case 5:
                                    bindActionButton(holder, bean, "去评价");
                                    break;
                                // Unlisted mission ids under guide id 0 get no handler and the
                                // default background; this branch does not set the text.
                                default:
                                    holder.setOnClickListener(R.id.ivp_goddness_btn_obtain, null);
                                    holder.getView(R.id.ivp_goddness_btn_obtain).setBackgroundResource(R.drawable.ivp_bg_btn_goddness_default);
                                    break;
                            }
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 1:
                            // For example, guide id 3 with guide name "Go" and progress "2/5"
                            // gives the label "Go2/5" and a click that goes to onActionClick.
                            bindActionButton(holder, bean, bean.getGuideName());
                            break;
                        default:
                            holder.setOnClickListener(R.id.ivp_goddness_btn_obtain, null);
                            holder.getView(R.id.ivp_goddness_btn_obtain).setBackgroundResource(R.drawable.ivp_bg_btn_goddness_default);
                            break;
                    }
                }
                break;
            case 1:
                // In mode 1, mission id 5 is checked before status, so it takes its own pair of
                // labels instead of the claim labels, and any status other than 2 makes it
                // clickable, status 1 included.
                if (bean.getId() == 5) {
                    if (bean.getStatus() == 2) {
                        holder.setText(R.id.ivp_goddness_btn_obtain, "已使用" + bean.getProcess());
                        holder.setOnClickListener(R.id.ivp_goddness_btn_obtain, null);
                        holder.getView(R.id.ivp_goddness_btn_obtain).setBackgroundResource(R.drawable.ivp_bg_btn_goddness_default);
                    } else {
                        holder.setText(R.id.ivp_goddness_btn_obtain, "使用" + bean.getProcess());
                        holder.getView(R.id.ivp_goddness_btn_obtain).setBackgroundResource(R.drawable.ivp_bg_btn_goddness_activiting);
                        holder.getView(R.id.ivp_goddness_btn_obtain).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onObtainClick(holder.getAdapterPosition(), bean.getId());
                            }
                        });
                    }
                } else if (bean.getStatus() == 1) {
                    holder.setText(R.id.ivp_goddness_btn_obtain, "领取" + bean.getProcess());
                    holder.getView(R.id.ivp_goddness_btn_obtain).setBackgroundResource(R.drawable.ivp_bg_btn_goddness_activiting);
                    holder.getView(R.id.ivp_goddness_btn_obtain).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onObtainClick(holder.getAdapterPosition(), bean.getId());
                        }
                    });
                } else {
                    // Status 2 shows the claimed label and other statuses show only the progress
                    // text. Both lose the handler and take the default background.
                    holder.setOnClickListener(R.id.ivp_goddness_btn_obtain, null);
                    if (bean.getStatus() == 2) {
                        holder.setText(R.id.ivp_goddness_btn_obtain, "已领取" + bean.getProcess());
                    } else {
                        holder.setText(R.id.ivp_goddness_btn_obtain, bean.getProcess());
                    }
                    holder.getView(R.id.ivp_goddness_btn_obtain).setBackgroundResource(R.drawable.ivp_bg_btn_goddness_default);
                }
                break;
        }
    }

    /**
     * Shared by every action-style button. The label is the hint followed directly by the progress
     * text, the active background is set, and a click passes the current position, the mission id
     * and the bean captured at bind time to onActionClick.
     */
    private void bindActionButton(final BaseViewHolder holder, final GoddessMissionBean bean, String hint) {
        holder.setText(R.id.ivp_goddness_btn_obtain, hint + bean.getProcess());
        holder.getView(R.id.ivp_goddness_btn_obtain).setBackgroundResource(R.drawable.ivp_bg_btn_goddness_activiting);
        holder.getView(R.id.ivp_goddness_btn_obtain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onActionClick(holder.getAdapterPosition(), bean.getId(), bean);
            }
        });
    }

}
