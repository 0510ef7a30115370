/*
 * A value object with host and favorites flags. Instances are equal when both flags match and are
 * hashed as 31 times the host constant plus the favorites constant.
 */
package app.post;

public final class UserPostStatus {

    public final boolean host;

    public final boolean favorites;

    public UserPostStatus(boolean host, boolean favorites) {
        this.host = host;
        this.favorites = favorites;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserPostStatus)) {
            return false;
        }
        final UserPostStatus that = (UserPostStatus) o;
        if (host != that.host) {
            return false;
        }
        return favorites == that.favorites;
    }

    @Override
    public int hashCode() {
        int result = (host ? 1231 : 1237);
        // For example, host true with favorites false gives 31*1231 + 1237 = 38161 + 1237 = 39398.
        result = 31 * result + (favorites ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "UserPostStatus(host=" + host + ", favorites=" + favorites + ")";
    }
}
