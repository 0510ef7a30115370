package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

/**
 * Describes one gift (serial, name, image) together with a list of ThisWeekTopUserBean entries for
 * its top users.
 */
public class ThisWeekBean {
	private String giftImag;
	private String giftName;
	private String giftSn;
	/**
	 * Nothing here caps the list at six entries; the setter stores whatever list it gets, and the
	 * getter returns that same reference.
	 */
	private List<ThisWeekTopUserBean> top6;
	public String getGiftImag() {
		return giftImag;
	}
	public String getGiftName() {
		return giftName;
	}
	public String getGiftSn() {
		return giftSn;
	}
	public List<ThisWeekTopUserBean> getTop6() {
		return top6;
	}
	public void setGiftImag(String giftImag) {
		this.giftImag = giftImag;
	}
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	public void setGiftSn(String giftSn) {
		this.giftSn = giftSn;
	}
	public void setTop6(List<ThisWeekTopUserBean> top6) {
		this.top6 = top6;
	}
	@Override
	public String toString() {
		return "ThisWeekBean{" +
				"giftImag='" + giftImag + '\'' +
				", giftName='" + giftName + '\'' +
				", giftSn='" + giftSn + '\'' +
				", top6=" + top6 +
				'}';
	}
}
