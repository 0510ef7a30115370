/*
 * Holds one live record for ObjectBox: an assignable id, two booleans and three Strings, with
 * plain getters and setters and a toString for display. LiveCursor writes the booleans as 1 or 0
 * and skips any String that is null.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Live {

    @Id(assignable = true)
    private long id;

    private boolean living;

    /**
     * The two URL fields start as empty strings rather than null, so LiveCursor writes them unless
     * a setter stores null. gameStringId starts as null and is skipped.
     */
    private String playUrl = "";

    private String mixUrl = "";

    private boolean landscape = true;

    private String gameStringId;

    public String getGameStringId() {
        return gameStringId;
    }

    public long getId() {
        return id;
    }

    public String getMixUrl() {
        return mixUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isLiving() {
        return living;
    }

    public void setGameStringId(String gameStringId) {
        this.gameStringId = gameStringId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public void setMixUrl(String mixUrl) {
        this.mixUrl = mixUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    @Override
    public String toString() {
        return new StringBuilder("Live{id=").append(id)
                .append(", living=").append(living)
                .append(", playUrl='").append(playUrl)
                .append("', mixUrl='").append(mixUrl)
                .append("', landscape=").append(landscape)
                .append(", gameStringId='").append(gameStringId).append("'}").toString();
    }
}
