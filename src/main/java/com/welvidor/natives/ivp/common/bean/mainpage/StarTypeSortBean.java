package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

/**
 * Holds three StarTypeBean lists for month, week and day, each set and read on its own with no
 * link between them. Unset lists stay null, and the stored references are returned as given.
 */
public class StarTypeSortBean {
    private List<StarTypeBean> rankMonthList;
    private List<StarTypeBean> rankWeekList;
    private List<StarTypeBean> rankDayList;

    public List<StarTypeBean> getRankDayList() {
        return rankDayList;
    }

    public List<StarTypeBean> getRankMonthList() {
        return rankMonthList;
    }

    public List<StarTypeBean> getRankWeekList() {
        return rankWeekList;
    }

    public void setRankDayList(List<StarTypeBean> rankDayList) {
        this.rankDayList = rankDayList;
    }

    public void setRankMonthList(List<StarTypeBean> rankMonthList) {
        this.rankMonthList = rankMonthList;
    }

    public void setRankWeekList(List<StarTypeBean> rankWeekList) {
        this.rankWeekList = rankWeekList;
    }

    /**
     * Output order is month, week, day, matching the field order.
     */
    @Override
    public String toString() {
        return "StarTypeSortBean{" +
                "rankMonthList=" + rankMonthList +
                ", rankWeekList=" + rankWeekList +
                ", rankDayList=" + rankDayList +
                '}';
    }
}
