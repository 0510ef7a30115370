/*
 * Carries one CollectionBean list, collectScoreRank, stored and returned as the same reference.
 */
package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

public class CollectionResponse {
    private List<CollectionBean> collectScoreRank;

    public List<CollectionBean> getCollectScoreRank() {
        return collectScoreRank;
    }

    public void setCollectScoreRank(List<CollectionBean> collectScoreRank) {
        this.collectScoreRank = collectScoreRank;
    }

    @Override
    public String toString() {
        // Labels the list collectionBeanList, not collectScoreRank, in the printed text.
        return "CollectionResponse{" +
                "collectionBeanList=" + collectScoreRank +
                '}';
    }
}
