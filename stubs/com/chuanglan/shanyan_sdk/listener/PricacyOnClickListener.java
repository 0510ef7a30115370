// Stand-in for ShanYan one-key login's PricacyOnClickListener (com.chuanglan.shanyan_sdk.listener).
package com.chuanglan.shanyan_sdk.listener;

public interface PricacyOnClickListener {
    void onClick(String url, String name);
}
