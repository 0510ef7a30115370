/*
 * Shared base for push channels: init stores the context that setZone needs, and
 * updateRegisterIdByNet reports the current register id with the user id and this.type to the
 * server on a one-off background thread. When the reply asks for it and type is 2, 4 or 5, that
 * same thread then calls focusHostId on the Push singleton for each host in the returned follow
 * list. updateRegisterIdByNet(int) only starts that report when the given type matches and
 * isSameRegisterId() is false.
 */
package com.welvidor.natives.ivp.push;

import app.ui.ActionRunnable;

import android.content.Context;
import android.text.TextUtils;

import app.ui2.CommonUtils;

import com.welvidor.ivp.core.api.model.NetReportRegisterId;
import com.welvidor.natives.ivp.common.bean.ImiRequestMap;
import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;
import com.welvidor.natives.ivp.sdk.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui2.LogHolder;

import com.welvidor.natives.ivp.common.http.NetManager;

import app.network3.NetworkHelper;

import app.svg.SvgUtils;

import retrofit2.Response;

public abstract class BasePush implements Ipush {

    protected Context context;
    protected String registerId;
    protected String zoneTag;
    protected int type;

    public static String HUAWEI_REGISTER_ID = "huawei_register_id";
    public static String MI_REGISTER_ID = "mi_register_id";
    public static String VIVO_REGISTER_ID = "vivo_register_id";
    public static String UMENG_REGISTER_ID = "umeng_register_id";
    public static String OPPO_REGISTER_ID = "oppo_register_id";

    // Entry point for the background task started in updateRegisterIdByNet()
    public static void runRegisterIdUpdate(BasePush push, ImiRequestMap map) {
        push.doUpdateRegisterIdByNet(map);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void setZone() {
        // Requires init() first, since it reads strings through context.
        if (IvpCommonUtils.getDivideInfo() == 1) {
            zoneTag = context.getResources().getString(R.string.imi_zone_1);
        } else {
            zoneTag = context.getResources().getString(R.string.imi_zone_2);
        }
    }

    @Override
    public void unInit(Context context) {

    }

    @Override
    public void updateRegisterIdByNet() {
        // No report is sent without a register id or without a logged-in user (uid above 0).
        if (TextUtils.isEmpty(getRegisterId())) {
            return;
        }
        int userId = CommonUtils.getCurrentUid();
        if (userId > 0) {
            int type = this.type;
            String token = getRegisterId();
            ImiRequestMap requestMap = new ImiRequestMap();
            SvgUtils.putTwoEntries(userId, requestMap, "userId", type, "type");
            requestMap.put("token", token);

            // A new single-thread executor per call; shutdown() right after execute still lets the
            // queued task run, then lets the thread end.
            ExecutorService service = Executors.newSingleThreadExecutor();
            ActionRunnable runnable = new ActionRunnable(12, this, requestMap);
            service.execute(runnable);
            service.shutdown();
        }
    }

    private void doUpdateRegisterIdByNet(HashMap map) {
        try {
            // execute() blocks until the reply arrives, which is why this runs on the executor
            // thread.
            Response response = NetManager.getMobileService()
                    .reportRegisterId(2319, NetworkHelper.buildRequestBody(map)).execute();
            if (response.isSuccessful()) {
                ResponseInfo body = (ResponseInfo) response.body();
                if (body != null) {
                    NetReportRegisterId data = (NetReportRegisterId) body.getData();
                    // All four conditions must hold; any other result, a null list or another type
                    // ends the report with no follow calls.
                    if (data != null
                            && data.getResult() == 2
                            && data.getFollowList() != null
                            && (this.type == 2
                            || this.type == 4
                            || this.type == 5)) {

                        // 新进来的主播依次调用关注接口
                        updateVivoHuaweiFollowList(data.getFollowList());
                    }
                }
            } else {
                response.toString();
                LogHolder.w(new Object[0]);
            }
        } catch (IOException e) {
            e.toString();
            LogHolder.w(new Object[0]);
        }
    }

    private void updateVivoHuaweiFollowList(List<String> followList) {
        Thread.currentThread().getName();
        LogHolder.i(new Object[0]);
        // Hosts are followed in list order with a 6 s pause after each, so 5 hosts keep the thread
        // busy about 30 s; an interrupt cuts that pause short and the loop moves on to the next
        // host.
        for(int i = 0; i< followList.size(); i++){
            try{
                String hostId = followList.get(i);
                Push.getInstance().focusHostId(hostId, true);
                Thread.sleep(6000);
            } catch (InterruptedException e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void updateRegisterIdByNet(int type) {
        if (this.type == type) {
            if (!isSameRegisterId()) {
                updateRegisterIdByNet();
            }
        }
    }

    @Override
    public void focusHostId(String hostId, boolean isFocus) {

    }
}
