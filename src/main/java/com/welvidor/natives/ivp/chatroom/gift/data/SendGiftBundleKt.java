package com.welvidor.natives.ivp.chatroom.gift.data;

import org.jetbrains.annotations.NotNull;

public final class SendGiftBundleKt {
   /**
    * Every argument but receiverUid is fixed, so bundles differ only in receiver.
    */
   @NotNull
   public static final SendGiftBundle createSendGiftBundle(int receiverUid) {
      // fastMode and password are passed as their defaults (false, null).
      return new SendGiftBundle(2561, receiverUid, 1, 0, false, 1, 0, 0, false, null);
   }
}
