/*
 * A Runnable that performs one of two scroll actions on a PrivateChatInsetsPaddingLayout, picked
 * by the code fixed at construction.
 */
package app.chat2;

import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout;

public final class PrivateChatInsetsRunnable implements Runnable {
   public final int action;
   public final PrivateChatInsetsPaddingLayout layout;

   public PrivateChatInsetsRunnable(PrivateChatInsetsPaddingLayout layout, int action) {
      this.action = action;
      this.layout = layout;
   }

   @Override
   public final void run() {
      int code = this.action;
      Object object = layout;

      // Code 0 calls the static scrollToEnd with the layout. Any other code calls the layout's own
      // scrollToLatest.
      switch (code) {
         case 0:
            PrivateChatInsetsPaddingLayout.scrollToEnd((PrivateChatInsetsPaddingLayout)object);
            break;
         default:
            code = PrivateChatInsetsPaddingLayout.DEFAULT2;
            ((PrivateChatInsetsPaddingLayout)object).scrollToLatest();
      }
   }
}
