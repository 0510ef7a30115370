package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

/**
 * Groups a list of GirlBean entries with one GirlUserBean; both references start null and are
 * stored and returned without copying.
 */
public class GirlResponse {
    private List<GirlBean> emceeUsers;
    private GirlUserBean user;

    public List<GirlBean> getEmceeUsers() {
        return emceeUsers;
    }

    public GirlUserBean getUser() {
        return user;
    }

    public void setEmceeUsers(List<GirlBean> emceeUsers) {
        this.emceeUsers = emceeUsers;
    }

    public void setUser(GirlUserBean user) {
        this.user = user;
    }

    /**
     * Builds its text from the list's and the nested bean's own toString output.
     */
    @Override
    public String toString() {
        return "GirlResponse{" +
                "emceeUsers=" + emceeUsers +
                ", user=" + user +
                '}';
    }
}
