/*
 * Immutable value of six fields: hide, vip, rich, carId, hostLevel and host. All six are set once
 * in the constructor and exposed through getters, some of them in duplicate pairs. copy and
 * copy$default build altered copies, and equals, hashCode and toString each use all six fields.
 */
package com.welvidor.natives.ivp.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EnterRoomSubMsg {

	public final boolean hide;

	public final int vip;

	public final int rich;

	public final int carId;

	public final int hostLevel;

	public final boolean host;

	public EnterRoomSubMsg(final boolean hide, final int vip, final int rich, final int carId, final int hostLevel, final boolean host) {
		this.hide = hide;
		this.vip = vip;
		this.rich = rich;
		this.carId = carId;
		this.hostLevel = hostLevel;
		this.host = host;
	}

	@NotNull
	public final EnterRoomSubMsg copy(final boolean hide, final int vip, final int rich, final int carId, final int hostLevel, final boolean host) {
		return new EnterRoomSubMsg(hide, vip, rich, carId, hostLevel, host);
	}

	// Each set bit in mask takes that field from msg instead of the given argument
	public static EnterRoomSubMsg copy$default(EnterRoomSubMsg msg, boolean hide, int vip, int rich, int carId, int hostLevel, boolean host, int mask, Object marker) {
		// Bits map as 1 hide, 2 vip, 4 rich, 8 carId, 16 hostLevel and 32 host. With mask 6 (4|2),
		// vip and rich come from msg and the other four from the arguments. The marker parameter
		// is never read.
		if((mask & 1) != 0) {
			hide = msg.hide;
		}

		if((mask & 2) != 0) {
			vip = msg.vip;
		}

		if((mask & 4) != 0) {
			rich = msg.rich;
		}

		if((mask & 8) != 0) {
			carId = msg.carId;
		}

		if((mask & 16) != 0) {
			hostLevel = msg.hostLevel;
		}

		if((mask & 32) != 0) {
			host = msg.host;
		}

		// The copy goes through msg.copy, so a new object is returned even with mask 63, where
		// every field is taken from msg.
		return msg.copy(hide, vip, rich, carId, hostLevel, host);
	}

	public final boolean getHide() {
		return this.hide;
	}

	public final int getVip() {
		return this.vip;
	}

	public final int getRich() {
		return this.rich;
	}

	public final int getCarId() {
		return this.carId;
	}

	public final int getHostLevel() {
		return this.hostLevel;
	}

	public final boolean getHost() {
		return this.host;
	}

	public int hashCode() {
		// Folds the fields with multiplier 31 in declaration order, and the booleans hash via
		// Boolean.hashCode. Int overflow simply wraps. Equal field sets always give equal hashes,
		// which matches equals.
		return ((((((Boolean.hashCode(this.hide) * 31 + this.vip) * 31 + this.rich) * 31 + this.carId) * 31 + this.hostLevel) * 31 + Boolean.hashCode(this.host)));
	}

	public boolean equals(@Nullable final Object o) {
		// The same reference returns true at once, while null or any other type fails instanceof
		// and returns false.
		if(this != o) {
			if(o instanceof EnterRoomSubMsg) {
				EnterRoomSubMsg other = (EnterRoomSubMsg)o;
				if(this.hide != other.hide) {
					return false;
				}

				if(this.vip != other.vip) {
					return false;
				}

				if(this.rich != other.rich) {
					return false;
				}

				if(this.carId != other.carId) {
					return false;
				}

				if(this.hostLevel != other.hostLevel) {
					return false;
				}

				if(this.host != other.host) {
					return false;
				}
			} else {
				return false;
			}
		}

		return true;
	}

	@NotNull
	public String toString() {
		return "EnterRoomSubMsg(hide=" + this.hide + ", vip=" + this.vip + ", rich=" + this.rich + ", carId=" + this.carId + ", hostLevel=" + this.hostLevel + ", host=" + this.host + ")";
	}

	/**
	 * Returns the same field as getCarId; the isHide, isHost, getHostLevelValue, getRichValue and
	 * getVipValue getters below likewise duplicate their plain getters.
	 */
	public final int getCarIdValue() {
		return this.carId;
	}

	public final boolean isHide() {
		return this.hide;
	}

	public final boolean isHost() {
		return this.host;
	}

	public final int getHostLevelValue() {
		return this.hostLevel;
	}

	public final int getRichValue() {
		return this.rich;
	}

	public final int getVipValue() {
		return this.vip;
	}
}
