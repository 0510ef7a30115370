/*
 * Holds one audience member of a live room, built from an enter message that arrives either as a
 * UserMsgBean or as a JSONObject. Both factories copy the id and build the full avatar URL. When
 * the URL-decoded msg is non-empty, they split it on '|' and pass selected fields, with the watch
 * count, to LevelIconUtils.computeSort to get the ordering value. The entry time is set at
 * construction and drives isNewEnter.
 */
package com.welvidor.natives.ivp.mobile.bean;

import android.text.TextUtils;

import com.welvidor.natives.ivp.common.bean.response.UserMsgBean;

import java.net.URLDecoder;

import org.json.JSONObject;

import storage.FileDirs;

import level.LevelIconUtils;

public class AudienceUserBean {
    private int uid;
    private String nickName;
    private String avatarUrl;
    private int sort; // 经验等级排序参数
    /**
     * Milliseconds since the epoch; it defaults to construction time unless setEnterTime replaces
     * it.
     */
    private long enterTime;

    public AudienceUserBean() {
        super();
        this.enterTime = System.currentTimeMillis();
    }

    public static AudienceUserBean parseFromEnterMsg(UserMsgBean user) {
        AudienceUserBean audienceUserBean = new AudienceUserBean();
        audienceUserBean.setUid(user.getFi());
        audienceUserBean.setAvatarUrl(FileDirs.getFullUrl(user.getAvatar()));
        int watchCount = user.getWatch();
        String msg = URLDecoder.decode(user.getMsg());
        if (!TextUtils.isEmpty(msg)) {
            // For example, msg "12|34|ann|2|a|b|5" gives guardUid 12, valueUid 34, name "ann",
            // guardNum 2 and grade 5. Fields 4 and 5 are not read.
            String[] keys = msg.split("\\|");
            int guardUid = Integer.parseInt(keys[0]);
            int valueUid = Integer.parseInt(keys[1]);
            String name = keys[2];
            int guardNum = Integer.parseInt(keys[3]);
            int grade = Integer.parseInt(keys[6]);

            audienceUserBean.setSort(LevelIconUtils.computeSort(name, audienceUserBean.getUid(), guardUid, valueUid, grade, watchCount, guardNum));
        }
        return audienceUserBean;
    }
    /**
     * Parses the same way as the UserMsgBean version, but missing keys read as 0 or an empty
     * string through optInt and optString. Any exception during parsing is printed and null is
     * returned, so callers must check for null.
     */
    public static AudienceUserBean parseFromEnterMsg(JSONObject user) {
        try{
            AudienceUserBean audienceUserBean = new AudienceUserBean();
            audienceUserBean.setUid(user.optInt("fi"));
            audienceUserBean.setAvatarUrl(FileDirs.getFullUrl(user.optString("avatar")));
            int watchCount = user.optInt("watch");
            String msg = URLDecoder.decode(user.optString("msg"));
            if (!TextUtils.isEmpty(msg)) {
                String[] keys = msg.split("\\|");
                int guardUid = Integer.parseInt(keys[0]);
                int valueUid = Integer.parseInt(keys[1]);
                String name = keys[2];
                int guardNum = Integer.parseInt(keys[3]);
                int grade = Integer.parseInt(keys[6]);

                audienceUserBean.setSort(LevelIconUtils.computeSort(name, audienceUserBean.getUid(), guardUid, valueUid, grade, watchCount, guardNum));
            }
            return audienceUserBean;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSort() {
        return sort;
    }

    public int getUid() {
        return uid;
    }

    /**
     * True for 35 seconds after enterTime. An entry 10 s ago gives 10000, which is under 35000, so
     * it is true; at exactly 35 s the strict comparison makes it false.
     */
    public boolean isNewEnter() {
        return System.currentTimeMillis() - enterTime < 35 * 1000;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setEnterTime(long s) {
        enterTime = s;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
