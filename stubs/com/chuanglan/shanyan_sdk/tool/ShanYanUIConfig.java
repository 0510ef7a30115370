// Stand-in for ShanYan's com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig: the one-key login page's look, kept as set (the page itself is not available here).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShanYanUIConfig {
    /** A view added to the login page, with its click handler. */
    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final boolean onNavBar;
        public final ShanYanCustomInterface listener;

        CustomView(View view, boolean finishOnClick, boolean onNavBar, ShanYanCustomInterface listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.onNavBar = onNavBar;
            this.listener = listener;
        }
    }

    private final Map<String, Object> values;
    private final List<CustomView> customViews;
    private final View privacyAlertView;

    private ShanYanUIConfig(Builder builder) {
        values = Collections.unmodifiableMap(new HashMap<>(builder.values));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
        privacyAlertView = builder.privacyAlertView;
    }

    /** A value by its setter's name without "set", e.g. "navText". */
    public Object get(String key) {
        return values.get(key);
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public View getPrivacyAlertView() {
        return privacyAlertView;
    }

    /** Whether the privacy names are underlined (not set here: false). */
    public boolean isPrivacyNameUnderline() {
        return Boolean.TRUE.equals(values.get("privacyNameUnderline"));
    }

    /** The privacy pages' own titles (not set here: null, so the link texts are used). */
    public String[] getPrivacyTitleArray() {
        return (String[]) values.get("privacyTitleArray");
    }

    /** The app's privacy clauses' names (setAppPrivacyOne/Two; there is no third), or null. */
    public String getClauseName() {
        return textAt("appPrivacyOne", 0);
    }

    public String getClauseNameTwo() {
        return textAt("appPrivacyTwo", 0);
    }

    public String getClauseNameThree() {
        return textAt("appPrivacyThree", 0);
    }

    /** The privacy text's pieces (setPrivacyText: before, and, separator1, separator2, after). */
    public String getPrivacyTextHead() {
        return textAt("privacyText", 0);
    }

    public String getPrivacyTextMidOne() {
        return textAt("privacyText", 1);
    }

    public String getPrivacyTextMidTwo() {
        return textAt("privacyText", 2);
    }

    public String getPrivacyTextMidThree() {
        return textAt("privacyText", 3);
    }

    public String getPrivacyTextEnd() {
        return textAt("privacyText", 4);
    }

    private String textAt(String key, int index) {
        String[] texts = (String[]) values.get(key);
        return texts == null ? null : texts[index];
    }

    public boolean isPrivacySmhHidden() {
        return Boolean.TRUE.equals(values.get("privacySmhHidden"));
    }

    /** The layout switches of the privacy pages and text that the app never sets: all off. */
    public boolean isOperatorPrivacyAtLast() {
        return false;
    }

    public boolean isPrivacyGravityHorizontalCenter() {
        return false;
    }

    public boolean isPrivacyOffsetGravityLeft() {
        return false;
    }

    public boolean isPrivacyLightColor() {
        return false;
    }

    public boolean isPrivacyStatusBarHidden() {
        return false;
    }

    public boolean isPrivacyVirtualKeyTransparent() {
        return false;
    }

    /** -1: the privacy text's default width and the status bar's own colour. */
    public int getPrivacyWidth() {
        return -1;
    }

    public int getPrivacyStatusBarColor() {
        return -1;
    }

    /** The operators' protocols the app set; null, so the built-in list is used. */
    public List<OperatorInfoBean> getOperatorInfo() {
        return null;
    }

    /** Whether a privacy link opens the SDK's own page (not set here: false). */
    public boolean isPrivacyActivityEnabled() {
        return Boolean.TRUE.equals(values.get("privacyActivityEnabled"));
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();
        private View privacyAlertView;

        public Builder setLightColor(boolean value) {
            values.put("lightColor", value);
            return this;
        }

        public Builder setDialogDimAmount(float value) {
            values.put("dialogDimAmount", value);
            return this;
        }

        public Builder setAuthBGImgPath(Drawable value) {
            values.put("authBGImgPath", value);
            return this;
        }

        public Builder setNavColor(int value) {
            values.put("navColor", value);
            return this;
        }

        public Builder setNavText(String value) {
            values.put("navText", value);
            return this;
        }

        public Builder setNavTextColor(int value) {
            values.put("navTextColor", value);
            return this;
        }

        public Builder setNavTextSize(int value) {
            values.put("navTextSize", value);
            return this;
        }

        public Builder setNavReturnImgPath(Drawable value) {
            values.put("navReturnImgPath", value);
            return this;
        }

        public Builder setNavReturnImgHidden(boolean value) {
            values.put("navReturnImgHidden", value);
            return this;
        }

        public Builder setAuthNavHidden(boolean value) {
            values.put("authNavHidden", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("sloganTextColor", value);
            return this;
        }

        public Builder setSloganOffsetBottomY(int value) {
            values.put("sloganOffsetBottomY", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            values.put("sloganTextSize", value);
            return this;
        }

        public Builder setLogoImgPath(Drawable value) {
            values.put("logoImgPath", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            values.put("logoWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            values.put("logoHeight", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            values.put("logoOffsetY", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("logoHidden", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("numberColor", value);
            return this;
        }

        public Builder setNumFieldOffsetBottomY(int value) {
            values.put("numFieldOffsetBottomY", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            values.put("numberSize", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("logBtnText", value);
            return this;
        }

        public Builder setLogBtnTextBold(boolean value) {
            values.put("logBtnTextBold", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            values.put("logBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnImgPath(Drawable value) {
            values.put("logBtnImgPath", value);
            return this;
        }

        public Builder setLogBtnOffsetBottomY(int value) {
            values.put("logBtnOffsetBottomY", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            values.put("logBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            values.put("logBtnWidth", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("logBtnHeight", value);
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int value) {
            values.put("privacyOffsetBottomY", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            values.put("privacyTextSize", value);
            return this;
        }

        public Builder setPrivacySmhHidden(boolean value) {
            values.put("privacySmhHidden", value);
            return this;
        }

        public Builder setUncheckedImgPath(Drawable value) {
            values.put("uncheckedImgPath", value);
            return this;
        }

        public Builder setCheckedImgPath(Drawable value) {
            values.put("checkedImgPath", value);
            return this;
        }

        public Builder setPrivacyNameUnderline(boolean value) {
            values.put("privacyNameUnderline", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("privacyState", value);
            return this;
        }

        public Builder setCheckBoxTipDisable(boolean value) {
            values.put("checkBoxTipDisable", value);
            return this;
        }

        public Builder setShanYanSloganHidden(boolean value) {
            values.put("shanYanSloganHidden", value);
            return this;
        }

        public Builder setPrivacyText(String before, String and, String separator1, String separator2, String after) {
            values.put("privacyText", new String[]{before, and, separator1, separator2, after});
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            values.put("appPrivacyOne", new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            values.put("appPrivacyTwo", new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyColor(int textColor, int linkColor) {
            values.put("appPrivacyColor", new int[]{textColor, linkColor});
            return this;
        }

        public Builder setCheckBoxWH(int width, int height) {
            values.put("checkBoxWH", new int[]{width, height});
            return this;
        }

        public Builder addCustomView(View view, boolean finishOnClick, boolean onNavBar, ShanYanCustomInterface listener) {
            customViews.add(new CustomView(view, finishOnClick, onNavBar, listener));
            return this;
        }

        public Builder addCustomPrivacyAlertView(View view) {
            privacyAlertView = view;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
