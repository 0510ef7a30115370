/*
 * Routes LoveRenewDialog clicks by kind: 0 notifies the optional missionDialog callback and
 * dismisses, 1 opens the love ranking page for the room, and any other kind opens the love member
 * page with the room id and nickname.
 */
package app.love;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class LoveDialogClickListener implements View.OnClickListener {
  public final int kind;

  public final LoveRenewDialog owner;

  public LoveDialogClickListener(LoveRenewDialog owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
    case 0: {
      LoveRenewDialog $this = owner;
  DismissCallback callback = $this.missionDialog;
  // missionDialog may be null; the callback is then skipped and the dialog still dismisses.
  if (callback != null) {
    callback.onDismissRequested();
  }

  $this.dismiss();
      break;
    }    case 1: {
      LoveRenewDialog $this = owner;
    String roomId = $this.roomId;
    ARouter.getInstance().build("/sdk/activity/love_ranking").withString("roomId", roomId).navigation();
      break;
    }    default: {
      LoveRenewDialog $this = owner;
  String roomId = $this.roomId;
  String nickname = $this.nickname;
  ARouter.getInstance().build("/sdk/activity/love_member").withString("roomId", roomId).withString("nickname", nickname).navigation();
      break;
    }  }
  }
}
