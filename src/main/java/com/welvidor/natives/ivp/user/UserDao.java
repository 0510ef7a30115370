/*
 * Reads and updates the single stored user record, kept in ObjectBox under id 1 and cached in
 * CommonData.currentUser. getUser fills the cache on first use, and the read helpers all go
 * through it. Each setter loads record 1 from the box, changes one field, writes it back with put
 * and then replaces the cache with that object, so later reads see the saved value. If no record 1
 * exists, the setter does nothing.
 */
package com.welvidor.natives.ivp.user;

import androidx.annotation.NonNull;

import com.welvidor.ivp.core.data.User;
import com.welvidor.ivp.core.util.ObjectBox;
import com.welvidor.natives.ivp.common.CommonData;

import io.objectbox.Box;

public class UserDao {

    /**
     * Returns the cached user once it is set. Otherwise it loads record 1, or falls back to a new
     * User that is cached but not put into the box, so the result is not null.
     */
    @NonNull
    public static User getUser() {
        if (CommonData.currentUser == null) {
            // 每次只允许存一个元素
            Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
            // Only id 1 is ever read or written, which is how the class keeps to one stored user.
            User user = userBox.get(1L);
            if (user == null) {
                // This blank user stays cached, and the setters do not replace it, because they
                // return early while record 1 is missing.
                CommonData.currentUser = new User();
            } else {
                CommonData.currentUser = user;
            }
        }
        return CommonData.currentUser;
    }

    /**
     * Logged in once a user with a uid is stored.
     */
    public static boolean isLogin() {
        return getUser().getUid() != 0;
    }

    /**
     * 获取uid
     */
    public static int getUidOrNegative() {
        // Maps the logged-out uid 0 to -1: uid 0 gives -1, and uid 42 gives 42.
        return getUser().getUid() == 0 ? -1 : getUser().getUid();
    }

    /**
     * 设置用户头像地址
     */
    public static void setAvatarUrl(String avatarUrl) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        // Reads the box directly rather than the cache, so the change is applied to the stored
        // record.
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setAvatarUrl(avatarUrl);
        // put overwrites record 1 because the loaded user keeps its id.
        userBox.put(user);
        // Replacing the cache after put keeps getUser in step with what was just stored.
        CommonData.currentUser = user;
    }

    /**
     * 设置用户头像地址ID
     */
    public static void setAvatarId(int avatarId) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setAvatarId(avatarId);
        userBox.put(user);
        CommonData.currentUser = user;
    }


    /**
     * 设置海螺个数
     */
    public static void setConchAmount(long conchAmount) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setConchAmount(conchAmount);
        userBox.put(user);
        CommonData.currentUser = user;
    }


    /**
     * 设置金币
     */
    public static void setVirtualCurrency(long virtualCurrency) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setVirtualCurrency(virtualCurrency);
        userBox.put(user);
        CommonData.currentUser = user;
    }


    /**
     * 设置恢复隐身
     */
    public static void setHide(int hide) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setHide(hide);
        userBox.put(user);
        CommonData.currentUser = user;
    }

    /**
     * 设置聊天用的 token
     */
    public static void setImToken(String chatToken) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setImToken(chatToken);
        userBox.put(user);
        CommonData.currentUser = user;
    }

    public static String getImToken2() {
        // Reads through the cache, so it shows the last setImToken value only if record 1 existed
        // when that setter ran.
        return getUser().getImToken();
    }

    /**
     * The logged-in user's uid, 0 when nobody is logged in.
     */
    public static int userId() {
        return getUser().getUid();
    }

    /**
     * The logged-in user's uid (the name most callers use), 0 when nobody is logged in.
     */
    public static int getUserId() {
        return userId();
    }

    /**
     * The IM token sent with IM requests.
     */
    public static String token() {
        return getImToken2();
    }

    /**
     * 设置手机号码
     */
    public static void setMobileNo(String mobileNo) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setMobileNo(mobileNo);
        userBox.put(user);
        CommonData.currentUser = user;
    }

    public static String getMobileNo2() {
        return getUser().getMobileNo();
    }

    /**
     * 设置nickName 用户昵称
     */
    public static void setNickName(String nickName) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setNickName(nickName);
        userBox.put(user);
        CommonData.currentUser = user;
    }

    public static String getNickName2() {
        return getUser().getNickName();
    }

    /**
     * 用户充值
     */
    public static void markRecharged() {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        // Recharge is stored as the flag value 1, and hasRecharged checks for exactly that value.
        user.setHasRecharged(1);
        userBox.put(user);
        CommonData.currentUser = user;
    }

    /**
     * 判断用户是否充值
     */
    public static boolean hasRecharged() {
        return getUser().getHasRecharged() == 1;
    }

    /**
     * 设置富豪等级
     */
    public static void setRichLevel(int richLevel) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setRichLevel(richLevel);
        userBox.put(user);
        CommonData.currentUser = user;
    }

    /**
     * 设置rongIMToken用户聊天 融云用户 token
     */
    public static void setRongIMToken(String rongIMToken) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setRongIMToken(rongIMToken);
        userBox.put(user);
        CommonData.currentUser = user;
    }

    public static String getRongIMToken2() {
        return getUser().getRongIMToken();
    }


    /**
     * 设置 vip 等级
     */
    public static void setVip(int vip) {
        // 每次只允许存一个元素
        Box<User> userBox = ObjectBox.getBoxStore().boxFor(User.class);
        User user = userBox.get(1L);
        if (user == null) {
            return;
        }
        user.setVip(vip);
        userBox.put(user);
        CommonData.currentUser = user;
    }

    public static String getUserSecretKey2() {
        return getUser().getUserSecretKey();
    }


    public static int getVip2() {
        return getUser().getVip();
    }

    public static boolean is2WeekUser() {
        // True only when the stored flag equals 1; any other value counts as false.
        return getUser().getIs2WeekUser() == 1;
    }

}
