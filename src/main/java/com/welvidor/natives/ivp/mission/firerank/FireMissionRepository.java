/*
 * Abstract repository type with no members, bound by FireMissionModule.
 */
package com.welvidor.natives.ivp.mission.firerank;

public abstract class FireMissionRepository {
}
