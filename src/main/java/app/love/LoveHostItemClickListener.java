package app.love;

import android.view.View;

import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse.ListBean;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;

/**
 * Both kinds behave the same: they open the emcee's room, passing its id as a string (the other
 * arguments are openLiveRoom's defaults).
 */
public final class LoveHostItemClickListener implements View.OnClickListener {
  public final int kind;

  public final ListBean item;

  public LoveHostItemClickListener(LoveHostAdapter owner, ListBean item, int kind) {
    this.kind = kind;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
    case 0: {
      ListBean bean = item;
      int mEmceeId = bean.getEmceeId();
      // The room opens only when isDuplicateClick returns false.
      if (!IvpCommonUtils.isDuplicateClick(-10)) {
          IvpCommonUtils.INSTANCE.openLiveRoom(String.valueOf(mEmceeId), 0, false, "", "", true, null, null);
      }

      break;
    }    default: {
      ListBean bean = item;
  int emceeId = bean.getEmceeId();
  if (!IvpCommonUtils.isDuplicateClick(-10)) {
    IvpCommonUtils.INSTANCE.openLiveRoom(String.valueOf(emceeId), 0, false, "", "", true,
        null, null);
  }
      break;
    }  }
  }
}
