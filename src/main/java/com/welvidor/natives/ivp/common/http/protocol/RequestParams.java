package com.welvidor.natives.ivp.common.http.protocol;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Values that go with each request.
 */
public final class RequestParams {

    private static final Random RANDOM = new Random();

    private RequestParams() {
    }

    /**
     * The request stamp: the local time to the millisecond and three random digits, e.g.
     * "20170629170838364002" (the form of the responsestamp the server answers with).
     */
    public static String a() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return time + String.format(Locale.US, "%03d", RANDOM.nextInt(1000));
    }
}
