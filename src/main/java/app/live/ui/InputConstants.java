/*
 * Builds one shared, unselected InputUser with first argument 0 and nickname 所有人 when the class
 * loads.
 */
package app.live.ui;

import com.welvidor.ivp.core.data.model.IvpNicknameKt;
import com.welvidor.natives.ivp.chatroom.input.InputUser;

public abstract class InputConstants {
    public static final InputUser allUsers;

    static {
        boolean isSelected = false;
        allUsers = new InputUser(0, IvpNicknameKt.toNickname("所有人"), isSelected);
    }
}
