package com.welvidor.natives.zcommon.entity;

/** One of the user's song recordings (2130's allVoice): its subject, when it was added, its audio and the reward it earned. */
public class RecordingItem {
    private String subject;
    private String addTime;
    private String audioUrl;
    private int reward;
    private int audioTime;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    /** The clip's length in seconds. */
    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }
}
