package com.welvidor.natives.ivp.common.bean.mainpage;

/**
 * Posted sticky after the app config turns the aristocrat (big customer) registration on.
 */
public class AristocratAuthBean {
}
