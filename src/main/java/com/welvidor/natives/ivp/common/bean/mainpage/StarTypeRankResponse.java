package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

/**
 * Wraps a list of StarTypeSortBean groups as combinedRanks, each group carrying its own month,
 * week and day lists; the field stays null until set.
 */
public class StarTypeRankResponse {
    private List<StarTypeSortBean> combinedRanks;

    public List<StarTypeSortBean> getCombinedRanks() {
        return combinedRanks;
    }

    public void setCombinedRanks(List<StarTypeSortBean> combinedRanks) {
        this.combinedRanks = combinedRanks;
    }

    @Override
    public String toString() {
        return "StarTypeRankResponse{" +
                "combinedRanks=" + combinedRanks +
                '}';
    }
}
