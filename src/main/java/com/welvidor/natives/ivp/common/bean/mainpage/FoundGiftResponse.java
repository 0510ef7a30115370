package com.welvidor.natives.ivp.common.bean.mainpage;

import java.io.Serializable;
import java.util.List;

/**
 * 待领取礼包列表的应答
 */
public class FoundGiftResponse implements Serializable {
    public List<FoundGiftBean> result;

    public List<FoundGiftBean> getResult() {
        return result;
    }
}
