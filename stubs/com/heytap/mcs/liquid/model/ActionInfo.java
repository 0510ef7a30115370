// Stand-in for Heytap's com.heytap.mcs.liquid.model.ActionInfo (an action record carried in a parcel).
package com.heytap.mcs.liquid.model;

public class ActionInfo {
    public int a;
    public String b;
    public String c;
    public String d;
    public String e;
}
