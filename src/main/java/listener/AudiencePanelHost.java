package listener;

import com.welvidor.natives.ivp.chatroom.ui.AudiencePanel;

/** The screen that the audience page hands its panel and view to. */
public interface AudiencePanelHost {
    void setAudiencePanelAndView(AudiencePanel audiencePanel, AudiencePanel.AudienceView audienceView);
}
