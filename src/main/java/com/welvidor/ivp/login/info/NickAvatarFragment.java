/*
 * Lets a user accept or reroll a random nickname and avatar during setup, then closes the host
 * activity. onInitialize creates a NickAvatarViewModel, subscribes to its avatar, nick, loading
 * and finished streams, and requests the first random avatar and nick. Clicks then call randomNick
 * or submit on the view model. Any value from the finished stream records the setup-finished
 * statistic and ends the activity. The observers write to the @BindView fields, so those fields
 * need to be bound by the time values arrive.
 */
package com.welvidor.ivp.login.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.welvidor.natives.ivp.common.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.ivp.login.R;
import com.welvidor.ivp.login.R2;

import app.image2.ImageLoader;

import statistics.SetupStatistics;

import viewmodel.NickAvatarViewModel;

/**
 * 更改昵称头像
 */

public class NickAvatarFragment extends BaseFragment {

    @BindView(R2.id.iv_random_avatar)
    public ImageView mIvAvatar;
    @BindView(R2.id.tv_random_nick)
    public TextView mTvNick;
    @BindView(R2.id.tv_random_nick_hint)
    public TextView mTvHint;

    private NickAvatarViewModel viewModel;

    public static NickAvatarFragment newInstance() {
        return new NickAvatarFragment();
    }

    /**
     * The argument is not read, so a false value ends setup just as true does.
     */
    private void onSubmitSucceeded(Boolean finished) {
        finishSetup();
    }

    private void loadAvatar(String url) {
        ImageLoader.load(mContext, mIvAvatar, url);
    }

    private void showNick(String nick) {
        mTvNick.setText(nick);
    }

    private void finishSetup() {
        SetupStatistics.onSetupFinished();

        // getActivity returns null once the fragment is detached; in that case only the statistics
        // call happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void observeFinished() {
        viewModel.getFinished().observe(getViewLifecycleOwner(), this::onSubmitSucceeded);
    }

    private void observeLoading() {
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showLoading);
    }

    private void toggleHint() {
        // Tapping the nick shows or hides the hint text, switching between VISIBLE and GONE.
        if (mTvHint.getVisibility() == View.VISIBLE) {
            mTvHint.setVisibility(View.GONE);
        } else {
            mTvHint.setVisibility(View.VISIBLE);
        }
    }

    private void observeAvatar() {
        // The observer is registered first and then a random avatar is requested to fill it; the
        // fragment itself is the owner here, while loading and finished use the view lifecycle
        // owner.
        viewModel.getAvatar().observe(this, this::loadAvatar);
        viewModel.randomAvatar();
    }

    private void observeNick() {
        viewModel.getNick().observe(this, this::showNick);
        viewModel.randomNick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nick_avatar;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        // The view model is scoped to this fragment, so it is shared by all four observers set up
        // below.
        viewModel = new ViewModelProvider(this).get(NickAvatarViewModel.class);
        observeAvatar();
        observeNick();
        observeLoading();
        observeFinished();
    }

    @OnClick({R2.id.tv_random_nick, R2.id.iv_random_refresh, R2.id.btn_random_enter})
    public void onClick(View view) {
        // Matching is done on R ids, while the annotation lists R2 ids. The refresh icon rerolls
        // only the nick, not the avatar.
        int id = view.getId();
        if (id == R.id.tv_random_nick) {
            toggleHint();
        } else if (id == R.id.iv_random_refresh) {
            viewModel.randomNick();
        } else if (id == R.id.btn_random_enter) {
            viewModel.submit();
        }
    }
}
