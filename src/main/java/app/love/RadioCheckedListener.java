/*
 * Maps the checked duration radio button to a count of 1, 3, 6 or 12 and refreshes the shown
 * price, for LoveHostDialog when kind is 0 and for GuardPayDialog for any other kind. The owner is
 * cast by kind, so a mismatched owner throws ClassCastException.
 */
package app.love;

import android.widget.RadioGroup;

import com.welvidor.natives.ivp.sdk.R;

import app.chatroom.BaseRoomDialogFragment;
import app.guard.GuardPayDialog;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
  public final int kind;

  public final BaseRoomDialogFragment owner;

  public RadioCheckedListener(BaseRoomDialogFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onCheckedChanged(RadioGroup rg, int checkedId) {
    switch (kind) {
    case 0: {
      LoveHostDialog $this = (LoveHostDialog) owner;
      // An id outside the four buttons leaves multiplier unchanged, but the coin text is still
      // refreshed.
      if (checkedId == R.id.ivp_room_guard_pay_time_1) {
          $this.multiplier = 1;
      } else if (checkedId == R.id.ivp_room_guard_pay_time_2) {
          $this.multiplier = 3;
      } else if (checkedId == R.id.ivp_room_guard_pay_time_3) {
          $this.multiplier = 6;
      } else if (checkedId == R.id.ivp_room_guard_pay_time_4) {
          $this.multiplier = 12;
      }
      $this.updateCoinText();
      break;
    }    default: {
      GuardPayDialog $this = (GuardPayDialog) owner;
      // As in kind 0, an unmatched id keeps the previous quantity and the price is redrawn with
      // it.
      if (checkedId == R.id.ivp_room_guard_pay_time_1) {
          $this.quantity = 1;
      } else if (checkedId == R.id.ivp_room_guard_pay_time_2) {
          $this.quantity = 3;
      } else if (checkedId == R.id.ivp_room_guard_pay_time_3) {
          $this.quantity = 6;
      } else if (checkedId == R.id.ivp_room_guard_pay_time_4) {
          $this.quantity = 12;
      }
      // Both prices scale linearly with quantity: checking the second button sets 3, so the
      // arguments become 264000 and 528000.
      $this.showPriceText(88000 * $this.quantity, 176000 * $this.quantity);
      break;
    }  }
  }
}
