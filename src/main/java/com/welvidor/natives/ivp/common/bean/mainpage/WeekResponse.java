package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

/**
 * Pairs last week's ranking, a list of LastWeekBean, with this week's, a list of ThisWeekBean; the
 * two lists are independent and null until set.
 */
public class WeekResponse {
    private List<LastWeekBean> rankLastWeek;
    private List<ThisWeekBean> rankThisWeek;

    public List<LastWeekBean> getRankLastWeek() {
        return rankLastWeek;
    }

    public List<ThisWeekBean> getRankThisWeek() {
        return rankThisWeek;
    }

    public void setRankLastWeek(List<LastWeekBean> rankLastWeek) {
        this.rankLastWeek = rankLastWeek;
    }

    public void setRankThisWeek(List<ThisWeekBean> rankThisWeek) {
        this.rankThisWeek = rankThisWeek;
    }

    /**
     * Prints this week's list before last week's, the reverse of the field order.
     */
    @Override
    public String toString() {
        return "WeekResponse{" +
                "rankThisWeek=" + rankThisWeek +
                ", rankLastWeek=" + rankLastWeek +
                '}';
    }
}
