/*
 * Clickable span for one of the additional privacy links, with type choosing which slot it fills.
 * A click reports the URL and a display name through ShanYanUtil.notifyPrivacyClick. Drawing sets
 * underline, color and shadow from the config. Failures in either path are printed, and click
 * failures are also logged, so neither reaches the text view.
 */
package app.auth;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final  int   type;

    public final  ShanYanUIConfig config;

    public final  String text;

    public final  String url;

    public final  int   color;

    public PrivacyLinkSpan(ShanYanUIConfig config, String text, String url, int color, int type) {
        this.type=type;
        this.config = config;
        this.text = text;
        this.url = url;
        this.color = color;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
         // Type 0 uses title index 0 and reports slot 1, type 1 uses index 1 and slot 2, and every
         // other type uses index 2 and slot 3. When the config's title array is null or too short,
         // the span's own text is used instead; for example, type 1 with a one-element array falls
         // back to text.
         switch (type){
             case  0:
                 try {
                         // A null config throws inside the try and is only logged, so in that case
                         // the click is not reported.
                         ShanYanUtil.notifyPrivacyClick(url, (config.getPrivacyTitleArray() != null && config.getPrivacyTitleArray().length > 0) ? config.getPrivacyTitleArray()[0] : text, 1);
                     } catch (Exception e) {
                         e.printStackTrace();
                         ShanYanUtil.logWarning("ExceptionShanYanLogger", "clickableSpan2 Exception_e=", e);
                     }
                 return;
             case  1:
                 try {
                         ShanYanUtil.notifyPrivacyClick(url, (config.getPrivacyTitleArray() != null && config.getPrivacyTitleArray().length > 1) ? config.getPrivacyTitleArray()[1] : text, 2);
                     } catch (Exception e2) {
                         e2.printStackTrace();
                         ShanYanUtil.logWarning("ExceptionShanYanLogger", "clickableSpan3 Exception_e=", e2);
                     }
                 return;
             default:
                 try {
                         ShanYanUtil.notifyPrivacyClick(url, (config.getPrivacyTitleArray() != null && config.getPrivacyTitleArray().length > 2) ? config.getPrivacyTitleArray()[2] : text, 3);
                     } catch (Exception e3) {
                         e3.printStackTrace();
                         ShanYanUtil.logWarning("ExceptionShanYanLogger", "clickableSpan4 Exception_e=", e3);
                     }

         }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // All three branches apply the same styling, so type has no effect on how the link looks.
        switch (type){
            case  0:
                try {
                    // The link is underlined only when a config exists and asks for underlining; a
                    // missing config means no underline.
                    if (config != null) {
                        if (config.isPrivacyNameUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                    } else {
                        ds.setUnderlineText(false);
                    }
                    ds.setColor(color);
                    // Clearing the shadow layer drops any shadow the paint carried from the
                    // surrounding text.
                    ds.clearShadowLayer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case  1:
                try {
                    if (config != null) {
                        if (config.isPrivacyNameUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                    } else {
                        ds.setUnderlineText(false);
                    }
                    ds.setColor(color);
                    ds.clearShadowLayer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    if (config != null) {
                        if (config.isPrivacyNameUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                    } else {
                        ds.setUnderlineText(false);
                    }
                    ds.setColor(color);
                    ds.clearShadowLayer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
