/*
 * Base for room screens. It keeps the screen awake, reads the room id for the layout-init screen,
 * and creates a RoomC2dxUtils helper that then receives this activity's result, pause, resume and
 * finish events.
 */
package com.welvidor.natives.ivp.common;

import android.content.Intent;
import android.view.WindowManager;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData;
import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity;
import com.welvidor.natives.ivp.common.util.RoomC2dxUtils;

public abstract class BaseRoomActivity extends BaseRechargeActivity {

    protected RoomC2dxUtils mRoomC2dxUtils;

    protected EnterRoomData mEnterRoomData;

    protected int mHostId;

    public String mRoomId;

    @Override
    public void initIntent() {
        // Only RoomLayoutInitActivity reads the roomId extra, and other subclasses leave mRoomId
        // null unless they set it themselves.
        if (this instanceof RoomLayoutInitActivity) {
            mRoomId = getIntent().getStringExtra("roomId");
        }
    }

    @Override
    public void initStatusBar() {
        unLightStatusBar();
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Every lifecycle forward below dereferences this helper, so initView must run before any
        // result, pause, resume or finish arrives.
        mRoomC2dxUtils = new RoomC2dxUtils(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mRoomC2dxUtils.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRoomC2dxUtils.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mRoomC2dxUtils.onResume();
    }

    public RoomC2dxUtils getRoomC2dxUtils() {
        return mRoomC2dxUtils;
    }

    @Override
    public void finish() {
        mRoomC2dxUtils.onFinish();
        super.finish();
    }
}
