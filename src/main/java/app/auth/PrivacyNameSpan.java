/*
 * Styles and handles clicks on the main privacy name in the agreement text. Drawing follows the
 * config's underline setting and the given color. Exceptions in either method are caught, so the
 * text view is unaffected.
 */
package app.auth;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Clickable span for the primary privacy name. A click always reports the operator protocol's URL
 * and name held in SdkState, not anything stored on this span.
 */
public final class PrivacyNameSpan extends ClickableSpan {
    public final  ShanYanUIConfig     uiConfig;
    public final  int                 textColor ;

    /**
     * uiConfig may be null; updateDrawState then draws the name without an underline.
     */
    public  PrivacyNameSpan(ShanYanUIConfig uiConfig,int textColor) {

        this.uiConfig = uiConfig;

        this.textColor = textColor;
    }
    @Override
    public final void onClick(View view) {
        try {
            // Slot 0 marks the primary link, apart from slots 1 to 3 used by PrivacyLinkSpan.
            ShanYanUtil.notifyPrivacyClick(SdkState.protocolUrl,SdkState.protocolName,0);
        } catch (Exception e) {
            e.printStackTrace();
            ShanYanUtil.logWarning("ExceptionShanYanLogger", "clickableSpan1 Exception_e=", e);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        try {
            if (uiConfig != null) {
                if (uiConfig.isPrivacyNameUnderline()) {
                    ds.setUnderlineText(true);
                } else {
                    ds.setUnderlineText(false);
                }
            } else {
                ds.setUnderlineText(false);
            }
            ds.setColor(textColor);
            ds.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
