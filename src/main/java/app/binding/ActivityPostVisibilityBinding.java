package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvidor.ivp.core.widget.NoTouchRecyclerView;
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;

/**
 * The views of R.layout.view_norsatia_input that NorsatiaInputView looks up and keeps.
 */
public final class ActivityPostVisibilityBinding {

  public final ImageView clearBtn;

  public final ImageView emojiBtn;

  public final EditText talkEdt;

  public final Button sendBtn;

  public final ConstraintLayout chatParent;

  public final View emptyArea;

  public final ConstraintLayout inputEmoShowFlipView;

  public final ViewFlow viewFlow;

  public final ChgCircleFlowIndicator flowIndicator;

  public final ConstraintLayout messageListContainer;

  public final FrameLayout panelContainer;

  public final NoTouchRecyclerView privateList;

  public final NoTouchRecyclerView publicList;

  public ActivityPostVisibilityBinding(ImageView clearBtn, ImageView emojiBtn, EditText talkEdt,
      Button sendBtn, ConstraintLayout chatParent, View emptyArea,
      ConstraintLayout inputEmoShowFlipView, ViewFlow viewFlow,
      ChgCircleFlowIndicator flowIndicator, ConstraintLayout messageListContainer,
      FrameLayout panelContainer, NoTouchRecyclerView privateList,
      NoTouchRecyclerView publicList) {
    this.clearBtn = clearBtn;
    this.emojiBtn = emojiBtn;
    this.talkEdt = talkEdt;
    this.sendBtn = sendBtn;
    this.chatParent = chatParent;
    this.emptyArea = emptyArea;
    this.inputEmoShowFlipView = inputEmoShowFlipView;
    this.viewFlow = viewFlow;
    this.flowIndicator = flowIndicator;
    this.messageListContainer = messageListContainer;
    this.panelContainer = panelContainer;
    this.privateList = privateList;
    this.publicList = publicList;
  }
}
