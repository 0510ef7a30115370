package com.welvidor.natives.ivp.common.util;

import java.util.HashMap;

/**
 * One map is shared through the static instance field. Nothing here creates either of them.
 */
public final class MapHolder {
    public HashMap map;

    public static MapHolder instance;
}
