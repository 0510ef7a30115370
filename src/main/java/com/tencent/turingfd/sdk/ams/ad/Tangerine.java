package com.tencent.turingfd.sdk.ams.ad;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.concurrent.atomic.AtomicReference;

// 橘子
public abstract class Tangerine {

    public static final String keyStoreProviderPrefix =
            StringTable.decode(StringTable.KEYSTORE_PROVIDER_PREFIX);

    /**
     * Error codes follow the step that failed: -11xx reflective call, -12xx provider lookup, -13xx
     * key store load, -15xx generator, -16xx spec, -17xx init, -18xx key read, and -1901 when
     * nothing usable was found.
     */
    public static Segment checkKeyStore() {
        long startTime = System.currentTimeMillis();
        try {
            Class clazz =
                    Class.forName(StringTable.decode(StringTable.REFLECTION_CLASS));
            Method method = clazz.getMethod(StringTable.decode(StringTable.REFLECTION_METHOD));
            method.setAccessible(true);
            // Static call (null target); any of the caught failures aborts before providers are
            // examined.
            method.invoke(null);
        } catch (InvocationTargetException e) {
            return Segment.error(-1101);
        } catch (NoSuchMethodException e) {
            return Segment.error(-1102);
        } catch (IllegalAccessException e) {
            return Segment.error(-1103);
        } catch (ClassNotFoundException e) {
            return Segment.error(-1104);
        }
        Provider[] providers = Security.getProviders();
        if (providers == null) {
            return Segment.error(-1201);
        }
        String provider = null;
        for (Provider p : providers) {
            String system = p.getName();
            if (system == null) {
                continue;
            }
            if (system.startsWith(keyStoreProviderPrefix)) {
                provider = system;
                break;
            }
        }
        // Also covers null when no provider name starts with the prefix.
        if (TextUtils.isEmpty(provider)) {
            return Segment.error(-1202);
        }
        // level is 1 when the provider name has a dot and 0 otherwise, e.g. "A.B" splits into 2
        // parts and gives 1, while "AB" gives 0.
        int level = 1;
        String[] vec = provider.split("\\.");
        if (vec.length <= 1) {
            level = 0;
        }
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(provider);
            keyStore.load(null);
        } catch (KeyStoreException e) {
            return Segment.error(-1301);
        } catch (CertificateException e) {
            return Segment.error(-1302);
        } catch (IOException e) {
            return Segment.error(-1303);
        } catch (NoSuchAlgorithmException e) {
            return Segment.error(-1304);
        }
        final int uid = android.os.Process.myUid();
        boolean hasCertificate;
        try {
            hasCertificate = keyStore.getCertificate("dddd" + uid) != null;
        } catch (Throwable ignore) {
            hasCertificate = false;
        }
        if (!hasCertificate) {
            // no key yet: generate one for this uid
            KeyPairGenerator keyPairGenerator;
            try {
                keyPairGenerator =
                        KeyPairGenerator.getInstance("RSA", provider);
            } catch (NoSuchAlgorithmException e) {
                return Segment.error(-1501);
            } catch (NoSuchProviderException e) {
                return Segment.error(-1502);
            }
            AlgorithmParameterSpec algorithmParameterSpec;
            try {
                // The first builder argument depends on level: 16 when level is 1, 4 when level is
                // 0.
                algorithmParameterSpec =
                        Solar.builder(
                                level != 0 ? 16 : 4,
                                "dddd" + uid + StringTable.decode(StringTable.KEY_ALIAS_SUFFIX)
                        ).digest("SHA-256").padding("PSS").build();
            } catch (ClassNotFoundException e) {
                return Segment.error(-1601);
            } catch (NoSuchMethodException e) {
                return Segment.error(-1602);
            } catch (IllegalAccessException e) {
                return Segment.error(-1603);
            } catch (InvocationTargetException e) {
                return Segment.error(-1604);
            } catch (InstantiationException e) {
                return Segment.error(-1605);
            }
            try {
                keyPairGenerator.initialize(algorithmParameterSpec);
            } catch (InvalidAlgorithmParameterException e) {
                return Segment.error(-1701);
            }
            // Generation errors are ignored; the reads below decide the outcome.
            try {
                keyPairGenerator.generateKeyPair();
            } catch (Throwable ignore) {
            }
        }
        // Level 1 reads the certificate chain. Level 0 reads the key's encoded bytes and parses
        // them as a Syrup.
        if (level != 0) {
            Certificate[] certificates;
            try {
                certificates = keyStore.getCertificateChain("dddd" + uid);
                Strawberry strawberry = new Strawberry(certificates);
                final long timeCost = System.currentTimeMillis() - startTime;
                // Strawberry swallows its own errors, so a null chain still returns code 0 with
                // the default label "".
                return new Segment(0, 100, -1, strawberry.label, -2, timeCost);
            } catch (KeyStoreException e) {
                // A KeyStoreException here falls through to -1901.
                e.printStackTrace();
            }
        } else {
            Key key;
            try {
                key = keyStore.getKey(
                        "dddd" + uid,
                        StringTable.decode(StringTable.KEY_PASSWORD).toCharArray());
            } catch (KeyStoreException e) {
                return Segment.error(-1801);
            } catch (NoSuchAlgorithmException e) {
                return Segment.error(-1802);
            } catch (UnrecoverableKeyException e) {
                return Segment.error(-1803);
            }
            // A missing entry gives a null key and ends in -1901.
            if (key != null) {
                byte[] encoded = key.getEncoded();
                Syrup syrup = parseSyrup(encoded);
                final int result = syrup.code;
                if (result != 0) {
                    return Segment.error(result);
                }
                Strawberry strawberry = syrup.info;
                // Optional deletion after the read; the next call then finds no certificate and
                // generates a new key.
                if (RechargeRebateViewModel.instance.getBoolean("s_t_d_entry", false)) {
                    try {
                        keyStore.deleteEntry("dddd" + uid);
                    } catch (Throwable ignore) {
                    }
                }
                final long timeCost = System.currentTimeMillis() - startTime;
                return new Segment(0, 100, -1, strawberry.label, -2, timeCost);
            }
        }
        return Segment.error(-1901);
    }

    /**
     * Returns -2002 if binding is refused, and -2001 if no callback sets a result within 5000 ms.
     * The flag value 1 is Context.BIND_AUTO_CREATE.
     */
    public static Segment queryService(Context context) {
        long startTime = System.currentTimeMillis();
        Intent i = new Intent();
        i.setAction(
                StringTable.decode(StringTable.SERVICE_ACTION));
        i.setPackage(
                StringTable.decode(StringTable.SERVICE_PACKAGE));
        Object lock = new Object();
        AtomicReference result = new AtomicReference();
        result.set(new Segment(-2001, 200, -1, "", -1, -1L));
        boolean bind = context.getApplicationContext().bindService(
                i, new Sultana(result, startTime, lock), 1);
        if (bind) {
            synchronized (lock) {
                try {
                    // If the callback notifies before this wait starts, the notify is lost and the
                    // full 5000 ms passes, but the result it set is still returned.
                    lock.wait(5000);
                } catch (InterruptedException ignore) {
                }
            }
        } else {
            result.set(new Segment(-2002, 200, -1, "", -1, -1L));
        }
        return (Segment) result.get();
    }

    /**
     * Layout: a 4-byte little-endian length n, then n bytes of JSON text, then a non-empty tail;
     * e.g. bytes 0x10 0x00 0x00 0x00 give n = 16.
     */
    public static Syrup parseSyrup(byte[] bytes) {
        if (bytes == null) {
            return new Syrup(-3001, null);
        }
        if (bytes.length < 4) {
            return new Syrup(-3001, null);
        }
        // the first 4 bytes hold the content length, little-endian
        byte[] lengthBytes = new byte[4];
        System.arraycopy(bytes, 0, lengthBytes, 0, 4);
        int j = 0;
        for (int i = 0; i < 4; i++) {
            int k = lengthBytes[i] & 0xFF;
            j += (k << (i * 8));
        }
        // Bodies over 1 MiB (1048576 bytes) are rejected before allocating.
        if (j > 1048576) {
            return new Syrup(-3003, null);
        }
        byte[] contentBytes = new byte[j];
        // Checked before copying, so a short buffer returns -3004 instead of throwing.
        if (bytes.length < 4 + j) {
            return new Syrup(-3004, null);
        }
        System.arraycopy(bytes, 4, contentBytes, 0, j);
        String content = new String(contentBytes);

        // Built before the tail check; Strawberry swallows parse errors, so a body that is not
        // JSON still gives code 0 with default fields.
        Strawberry strawberry = new Strawberry(content);

        final int carriageReturnBytesLen = bytes.length - (4 + j);
        // An empty tail is rejected even when the body parsed.
        if (carriageReturnBytesLen == 0) {
            return new Syrup(-3005, null);
        }
        byte[] carriageReturnBytes = new byte[carriageReturnBytesLen];
        System.arraycopy(bytes, 4 + j, carriageReturnBytes, 0, carriageReturnBytesLen);
        Base64.encodeToString(carriageReturnBytes, Base64.NO_WRAP);

        return new Syrup(0, strawberry);
    }
}
