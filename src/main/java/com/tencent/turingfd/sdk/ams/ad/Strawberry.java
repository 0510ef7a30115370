package com.tencent.turingfd.sdk.ams.ad;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 草莓
public final class Strawberry {

    public static final String flagKey =
            StringTable.decode(StringTable.FLAG_KEY);

    public static final String timestampKey =
            StringTable.decode(StringTable.TIMESTAMP_KEY);

    public static final String labelKey =
            StringTable.decode(StringTable.LABEL_KEY);

    public static final String levelKey =
            StringTable.decode(StringTable.LEVEL_KEY);

    public static final String certificatesKey =
            StringTable.decode(StringTable.CERTIFICATES_KEY);

    public long timestamp = -1;

    public int level = -1;

    public String label = "";
    // 证书链列表
    public ArrayList certificates = null;

    /**
     * A null chain leaves the defaults: timestamp -1, level -1, label "" and certificates null.
     */
    public Strawberry(Certificate[] certificates) {
        if ((certificates == null)) return;
        try {
            ArrayList<String> al = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < certificates.length; ++i) {
                Certificate certificate = certificates[i];
                byte[] b = certificate.getEncoded();
                Base64.encodeToString(b, Base64.NO_WRAP);
                String cs = CertUtil.encode(certificate);
                // Only the first certificate in the chain sets label, level and timestamp; if that
                // read fails, the defaults stay and the chain is still stored.
                if (i == 0) {
                    // label
                    try {
                        CertUtil.readInto((X509Certificate) certificate, this);
                    } catch (Exception ignore) {
                    }
                }
                jsonArray.put(cs);
                al.add(cs);
            }
            // Assigned only after the loop, so any failure while encoding leaves certificates
            // null.
            this.certificates = al;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(certificatesKey, jsonArray);
            jsonObject.put(labelKey, label);
            jsonObject.put(levelKey, level);
            jsonObject.put(timestampKey, timestamp);
            jsonObject.toString();
        } catch (Exception e) {
        }
    }

    /**
     * Without the certificates key, the fields come straight from the JSON, and missing keys give
     * 0 or "". With it, the first certificate string is parsed as X.509 and read into this object.
     */
    public Strawberry(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (!jsonObject.has(certificatesKey)) {
                timestamp = jsonObject.optLong(timestampKey);
                level = jsonObject.optInt(levelKey);
                label = jsonObject.optString(labelKey);
                jsonObject.optString(flagKey);
            } else {
                // A missing or non-array value gives null and the NullPointerException is
                // swallowed. An empty array fails at get(0), leaving certificates as an empty
                // list.
                JSONArray jsonArray = jsonObject.optJSONArray(certificatesKey);
                jsonArray.length();
                ArrayList<String> al = new ArrayList<>();
                certificates = al;
                for (int i = 0; i < jsonArray.length(); ++i) {
                    al.add(jsonArray.getString(i));
                }
                final CertificateFactory cf = CertificateFactory.getInstance("X.509");
                String cs = (String) certificates.get(0);
                // The stored string's bytes go straight to the X.509 factory, so they must be in a
                // form it accepts.
                byte[] b = cs.getBytes();
                ByteArrayInputStream ins = new ByteArrayInputStream(b);
                X509Certificate certificate = (X509Certificate) cf.generateCertificate(ins);
                try {
                    CertUtil.readInto(certificate, this);
                } catch (Exception ignore) {
                }
                jsonObject.put(labelKey, label);
                jsonObject.put(levelKey, level);
                jsonObject.put(timestampKey, timestamp);
                jsonObject.toString();
            }

        } catch (Exception e) {
        }
    }
}
