/*
 * Holds two lists of badge keys as strings, the default set and the badgeInfo set, as in the
 * sample above the fields.
 */
package com.welvidor.natives.ivp.common.bean.response;

import java.util.List;

public class BadgeInfoResponse {

    /**
     * defaultBadgeInfo : ["hardworker","student","lover","rich","strap"]
     * badgeInfo : []
     */

    private List<String> defaultBadgeInfo;
    /**
     * An empty list is a normal value here, as the sample shows, so code reading it must handle
     * zero entries.
     */
    private List<String> badgeInfo;

    public List<String> getBadgeInfo() {
        return badgeInfo;
    }

    public List<String> getDefaultBadgeInfo() {
        return defaultBadgeInfo;
    }

    public void setBadgeInfo(List<String> badgeInfo) {
        this.badgeInfo = badgeInfo;
    }

    public void setDefaultBadgeInfo(List<String> defaultBadgeInfo) {
        this.defaultBadgeInfo = defaultBadgeInfo;
    }
}
