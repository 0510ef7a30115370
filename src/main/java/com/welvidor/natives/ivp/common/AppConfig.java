package com.welvidor.natives.ivp.common;

import android.content.Context;

import com.welvidor.natives.ivp.common.bean.event.RechargeSuccessEvent;
import com.welvidor.natives.ivp.user.UserDao;

import org.greenrobot.eventbus.EventBus;

/** What the older pay screens do once a charge has gone through. */
public final class AppConfig {
    private AppConfig() {
    }

    /** A charge went through: the user has recharged, and the balance shown is refreshed. */
    public static void onChargeSuccess(Context context) {
        boolean first = !UserDao.hasRecharged();
        UserDao.markRecharged();
        RechargeSuccessEvent event = new RechargeSuccessEvent();
        event.setFirstRecharge(first);
        EventBus.getDefault().post(event);
    }

    /** Tells the screens that show the balance to load it again. */
    public static void refreshGold(Context context) {
        EventBus.getDefault().post(new RechargeSuccessEvent());
    }
}
