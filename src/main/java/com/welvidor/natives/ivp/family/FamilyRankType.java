/*
 * Names three family ranking kinds; their ordinals run from 0 to 2 in the order written.
 */
package com.welvidor.natives.ivp.family;

public enum FamilyRankType {
    Popular, Consume, Fight;
}
