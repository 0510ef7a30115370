/*
 * Holds a set of service addresses and a zone number, stored by the library as the Urls entity.
 * MyObjectBox.buildEntityUrls lists a property for the id and one for each of the fourteen private
 * fields, under the same names. The library reaches the private fields through the getters and
 * setters below, and the class keeps the implicit no-argument constructor that the entity's
 * USE_NO_ARG_CONSTRUCTOR flag relies on.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Urls {
    /**
     * The record's store id, model property number 1; unlike the other fields, it is public and
     * has no accessor.
     */
    @Id
    public long id;
    /**
     * Model property number 2, the only int here (code 5); every other field is a String property.
     */
    private int zoneId;
    private String baseUrl;
    private String gameCCUrl;
    private String gameRollerUrl;
    private String gameLootUrl;
    private String gameNorsatiaUrl;
    private String staticUrl;
    private String proxyUrl;
    private String imUrl;
    private String webSocketUrl;
    private String uploadUrl;
    /**
     * Declared after uploadUrl but numbered 15 in the model, between webSocketUrl (14) and
     * proxyUrl (16), because field order here does not set model numbers.
     */
    private String cdnUrl;
    private String weixinUrl;
    private String newWeixinUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getGameCCUrl() {
        return gameCCUrl;
    }

    public String getGameLootUrl() {
        return gameLootUrl;
    }

    public String getGameRollerUrl() {
        return gameRollerUrl;
    }

    public String getGameNorsatiaUrl() {
        return gameNorsatiaUrl;
    }

    public String getImUrl() {
        return imUrl;
    }

    public String getNewWeixinUrl() {
        return newWeixinUrl;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getWebSocketUrl() {
        return webSocketUrl;
    }

    public String getWeixinUrl() {
        return weixinUrl;
    }

    public int getZoneId() {
        return zoneId;
    }

    /**
     * Setters store the argument as given, null included.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setGameCCUrl(String gameCCUrl) {
        this.gameCCUrl = gameCCUrl;
    }

    public void setGameLootUrl(String gameLootUrl) {
        this.gameLootUrl = gameLootUrl;
    }

    public void setGameRollerUrl(String gameRollerUrl) {
        this.gameRollerUrl = gameRollerUrl;
    }

    public void setGameNorsatiaUrl(String gameNorsatiaUrl) {
        this.gameNorsatiaUrl = gameNorsatiaUrl;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public void setNewWeixinUrl(String newWeixinUrl) {
        this.newWeixinUrl = newWeixinUrl;
    }

    public void setProxyUrl(String proxyUrl) {
        this.proxyUrl = proxyUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setWebSocketUrl(String webSocketUrl) {
        this.webSocketUrl = webSocketUrl;
    }

    public void setWeixinUrl(String weixinUrl) {
        this.weixinUrl = weixinUrl;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
