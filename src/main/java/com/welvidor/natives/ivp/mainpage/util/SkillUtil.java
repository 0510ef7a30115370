/*
 * Declares an empty class with no fields or methods.
 */
package com.welvidor.natives.ivp.mainpage.util;

public class SkillUtil {
}
