/*
 * One row of the honor list. It is either a section header with a title and an icon resource, or a
 * content row with a fan-ranking entry or a badge list, tagged HOST_ACHIEVEMENT or FANS_RANK. Each
 * constructor fills only the fields for its own kind, so the getters for the other kind return
 * null or zero. HonorAdapter picks which getter to call from the item type.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.util.List;

public class HonorItem extends SectionMultiEntity {

    public static final int HOST_ACHIEVEMENT = 1;// 荣誉成就

    public static final int FANS_RANK = 2;// 粉丝排行

    private int itemType;

    private DalsaVoResponseInfo fansInfo;

    private List<HonorBadgeResponseInfo> badgeInfo;

    private int iconRes;

    /**
     * The header constructor leaves itemType at 0, which matches neither content type.
     */
    public HonorItem(boolean isHeader, String header, @DrawableRes int iconRes) {
        super(isHeader, header);
        this.iconRes = iconRes;
    }

    /**
     * Pass FANS_RANK with this constructor, because HonorAdapter reads getFansInfo only for that
     * type.
     */
    public HonorItem(int itemType, DalsaVoResponseInfo honorResponseInfo) {
        super(honorResponseInfo);
        this.itemType = itemType;
        fansInfo = honorResponseInfo;
    }

    /**
     * Pass HOST_ACHIEVEMENT with this constructor, because HonorAdapter reads getBadgeInfo only
     * for that type.
     */
    public HonorItem(int itemType, List<HonorBadgeResponseInfo> badgeInfo) {
        super(badgeInfo);
        this.itemType = itemType;
        this.badgeInfo = badgeInfo;
    }

    public List<HonorBadgeResponseInfo> getBadgeInfo() {
        return badgeInfo;
    }

    /**
     * 得到FansInfo
     *
     * @return fansInfo
     */
    public DalsaVoResponseInfo getFansInfo() {
        return fansInfo;
    }

    /**
     * 得到IconRes
     *
     * @return iconRes
     */
    public int getIconRes() {
        return iconRes;
    }

    /**
     * 得到ItemType
     *
     * @return itemType
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setBadgeInfo(List<HonorBadgeResponseInfo> badgeInfo) {
        this.badgeInfo = badgeInfo;
    }

    /**
     * 设置FansInfo
     *
     * @param fansInfo fansInfo
     */
    public void setFansInfo(DalsaVoResponseInfo fansInfo) {
        this.fansInfo = fansInfo;
    }

    /**
     * 设置IconRes
     *
     * @param iconRes iconRes
     */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * 设置ItemType
     *
     * @param itemType itemType
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
