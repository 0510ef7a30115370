/*
 * Binds AccountManagerBean rows into the account list and drives the per-row delete flow. bindData
 * fills the avatar, nickname and user id. It animates the delete button in or out from each bean's
 * delete status, marks the account matching UserDao.getUidOrNegative() when not editing, and hides
 * the divider on the last row. Tapping the delete icon only reports the row position to the
 * OnDeleteListener. Tapping the delete button removes the stored account, then either goes to
 * login or drops the row and posts a RemoveAccountEvent. mData belongs to the base adapter and is
 * changed in place.
 */
package com.welvidor.natives.ivp.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.ivp.core.data.AccountInfo;
import com.welvidor.ivp.core.util.ScreenUtils;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.AccountManagerBean;
import com.welvidor.natives.ivp.common.bean.event.RemoveAccountEvent;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.util.AccountDao;
import com.welvidor.natives.ivp.user.UserDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountManagerAdapter extends BaseRecyclerAdapter<AccountManagerBean> {

    public AccountManagerAdapter(List<AccountManagerBean> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_account_manager;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AccountManagerBean item) {
        ImageView deleteView = holder.getImageView(R.id.iv_item_account_manager_delete);
        ImageView headView = holder.getImageView(R.id.iv_item_account_manager_avatar);
        TextView nickNameView = holder.getTextView(R.id.tv_item_account_manager_nick);
        TextView userIdView = holder.getTextView(R.id.tv_item_account_manager_id);
        ImageView selectView = holder.getImageView(R.id.iv_item_account_manager_selected);
        View deleteBt = holder.getButton(R.id.btn_item_account_manager_delete);
        View lineView = holder.getView(R.id.line_item_account_manager);

        AccountInfo accountInfo = item.getAccountInfo();
        BitmapHelper.loadAvatar(mContext, headView, accountInfo.getAvatar());
        nickNameView.setText(accountInfo.getNickname());
        userIdView.setText(String.valueOf(accountInfo.getUserId()));
        deleteView.setVisibility(item.isShowDeleteIcon() ? View.VISIBLE : View.GONE);
        // The visibility comes from the previous bind of this recycled holder, so an animation
        // runs only on a real change of state and not on every rebind.
        boolean isDeleteOpen = deleteBt.getVisibility() == View.VISIBLE;
        // status 1 opens the delete button, status 2 closes it
        if (item.getDeleteStatus() == 1 && !isDeleteOpen) {
            animateShowDeleteButton(deleteBt);
            // Hides the small delete icon once the full button opens, so a row shows one delete
            // control at a time.
            deleteView.setVisibility(View.GONE);
        } else if (item.getDeleteStatus() == 2 && isDeleteOpen) {
            animateHideDeleteButton(deleteBt);
            // Brings the icon back as the button closes; the button itself turns invisible only
            // when its shrink animation ends.
            deleteView.setVisibility(View.VISIBLE);
        } else {
            // An already open button with status 1 stays visible; any other status or state leaves
            // the button invisible without animation, still holding its layout space.
            deleteBt.setVisibility(item.getDeleteStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
        boolean isEditing = item.isEditable();
        // The check mark shows only on the row whose user id equals UserDao.getUidOrNegative(),
        // and only while the bean is not editable.
        selectView.setVisibility(accountInfo.getUserId() == UserDao.getUidOrNegative() && !isEditing ? View.VISIBLE : View.GONE);
        // Hides the divider under the last row: with three items, positions 0 and 1 show it and
        // position 2 does not.
        lineView.setVisibility(position != mData.size() - 1 ? View.VISIBLE : View.GONE);
        // Both listeners capture the position and bean from this bind, so they act on the row as
        // it was bound.
        deleteView.setOnClickListener(v -> onDeleteIconClick(position, v));
        deleteBt.setOnClickListener(v -> onDeleteButtonClick(accountInfo, position, item, v));
    }

    /**
     * Stays null until setOnDeleteListener is called; while null, icon taps do nothing and even
     * the first row's button takes the plain removal path.
     */
    public OnDeleteListener onDeleteListener = null;

    public final void onDeleteIconClick(int position, View v) {
        if (onDeleteListener != null) {
            onDeleteListener.onDelete(position);
        }
    }

    /**
     * Deletes the account through AccountDao before touching the list. It goes to login instead
     * only when the bound position is 0 and a listener is set, and leaves mData untouched.
     * Deleting the row at position 2, for example, removes that bean, redraws every row and posts
     * the event with the removed AccountInfo.
     */
    public final void onDeleteButtonClick(AccountInfo accountInfo, int position, AccountManagerBean item, View v) {
        AccountDao.deleteAccount(accountInfo);
        if (position == 0 && onDeleteListener != null) { // delete first user
            DeleteAccountManagerKt.navigateToLogin();
        } else { // just delete
            // Removal is by object rather than index, so the bean captured at bind time is the one
            // dropped; notifyDataSetChanged then rebinds all rows, which updates positions and the
            // last-row divider.
            mData.remove(item);
            notifyDataSetChanged();
            EventBus.getDefault().q(new RemoveAccountEvent(accountInfo));
        }
    }

    /**
     * Implemented by the screen to react to a tap on a row's delete icon; it receives the row
     * position as bound.
     */
    public interface OnDeleteListener {

        void onDelete(int position);

    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    // region animator
    public final void animateShowDeleteButton(final View view) {
        // The scale pivots on an x offset taken from the delete-button width dimension after
        // ScreenUtils.convertDimension, so the button expands from that offset and not from its
        // centre.
        int pivotX = ScreenUtils.convertDimension(mContext, mContext.getResources().getDimension(com.welvidor.natives.ivp.resource.R.dimen.account_delete_btn_width));
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        view.setPivotX(pivotX);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view turns visible only as the 300 ms scale starts, so it never shows at
                // full width before scaling up from zero.
                view.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    public final void animateHideDeleteButton(final View view) {
        int pivotX = ScreenUtils.convertDimension(mContext, mContext.getResources().getDimension(com.welvidor.natives.ivp.resource.R.dimen.account_delete_btn_width));
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        view.setPivotX(pivotX);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE rather than GONE keeps the button's layout space, matching the
                // non-animated branch in bindData.
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }
    // endregion
}
