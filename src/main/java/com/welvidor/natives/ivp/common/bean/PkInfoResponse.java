package com.welvidor.natives.ivp.common.bean;

/**
 * A room's PK: both sides (ids, avatars, names, scores), its stage and seconds left, the winner and
 * top fan once it ends, and the host's win streak in random PK (current, next target, type, rank).
 */
public class PkInfoResponse implements java.io.Serializable {
    public String pkId;
    public int stage;
    public int time;
    public int mixOne;
    public int isRandom;
    public int isFollow;

    public String avatar;
    public String nick;
    public Integer power;
    public int score;

    public int otherId;
    public String otherAvatar;
    public String otherName;
    public int otherScore;

    public String winUserId;
    public String fansAvatar;
    public String fansName;

    public Integer cvictory;
    public Integer nextVictory;
    public Integer victoryType;
    public String rank;
}
