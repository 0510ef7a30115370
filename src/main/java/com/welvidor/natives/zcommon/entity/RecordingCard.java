package com.welvidor.natives.zcommon.entity;

/** One of the user's greeting cards (2134's list): its subject, to whom, from whom, when it was made and its id. */
public class RecordingCard {
    private String templateId;
    private String subjectName;
    private String toUser;
    private String nickname;
    private String subjectId;
    private String avatar;
    private String fromType;
    private String addTime;
    private String cardId;

    /** The row's title: the card's subject. */
    public String getTitle() {
        return subjectName;
    }

    /** The row's time: when the card was made. */
    public String getTime() {
        return addTime;
    }

    public String getFromType() {
        return fromType;
    }

    public String getCardId() {
        return cardId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
