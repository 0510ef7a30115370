/*
 * Empty class with no fields or members, so its instances hold no state.
 */
package com.welvidor.ivp.core.api.model

class LeftBottomTagTxt
