package com.welvidor.natives.ivp.common.bean.mainpage;

import java.io.Serializable;

/**
 * Implements Serializable. Every field is a primitive or a String, so the whole object can go
 * through Java serialization with no other types needing to be serializable.
 */
public class CarInfo implements Serializable{
	private int carSn;
	private String carName;
	private String expireTime;
	private boolean isUse;
	private int typeLevel;
	/**
	 * Held as a String, unlike the boolean flags. This class does not interpret its text.
	 */
	private String isLock;
	private boolean isGuard;
	

	/**
	 * @param carSn
	 * @param carName
	 * @param expireTime
	 * @param isUse
	 * @param typeLevel
	 * @param isLock
	 */
	public CarInfo(int carSn, String carName, String expireTime, boolean isUse, int typeLevel, String isLock) {
		// The six-argument form leaves isGuard at false. Use the seven-argument constructor or
		// setGuard to set it.
		super();
		this.carSn = carSn;
		this.carName = carName;
		this.expireTime = expireTime;
		this.isUse = isUse;
		this.typeLevel = typeLevel;
		this.isLock = isLock;
	}

	/**
	 * @return the carName
	 */
	public String getCarName() {
		return carName;
	}

	/**
	 * @return the carSn
	 */
	public int getCarSn() {
		return carSn;
	}
	
	/**
	 * @return the expireTime
	 */
	public String getExpireTime() {
		return expireTime;
	}

	/**
	 * @return the typeLevel
	 */
	public int getTypeLevel() {
		return typeLevel;
	}

	/**
	 * @return the isUse
	 */
	public boolean isUse() {
		return isUse;
	}

	/**
	 * @param carName the carName to set
	 */
	public void setCarName(String carName) {
		this.carName = carName;
	}
	
	/**
	 * @param carSn the carSn to set
	 */
	public void setCarSn(int carSn) {
		this.carSn = carSn;
	}
	
	/**
	 * @param expireTime the expireTime to set
	 */
	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	/**
	 * @param typeLevel the typeLevel to set
	 */
	public void setTypeLevel(int typeLevel) {
		this.typeLevel = typeLevel;
	}

	/**
	 * @param isUse the isUse to set
	 */
	public void setUse(boolean isUse) {
		this.isUse = isUse;
	}

	/**
	 * @return the isLock
	 */
	public String getIsLock() {
		return isLock;
	}


	/**
	 * @param isLock the isLock to set
	 */
	public void setIsLock(String isLock) {
		this.isLock = isLock;
	}

	/**
	 * @return the isGuard
	 */
	public boolean isGuard() {
		return isGuard;
	}
	

	/**
	 * @param isGuard the isGuard to set
	 */
	public void setGuard(boolean isGuard) {
		this.isGuard = isGuard;
	}

	/**
	 * @param carSn
	 * @param carName
	 * @param expireTime
	 * @param isUse
	 * @param typeLevel
	 * @param isLock
	 * @param isGuard
	 */
	public CarInfo(int carSn, String carName, String expireTime, boolean isUse, int typeLevel, String isLock,
			boolean isGuard) {
		super();
		this.carSn = carSn;
		this.carName = carName;
		this.expireTime = expireTime;
		this.isUse = isUse;
		this.typeLevel = typeLevel;
		this.isLock = isLock;
		this.isGuard = isGuard;
	}
	
	

}
