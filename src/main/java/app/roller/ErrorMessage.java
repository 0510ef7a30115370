/*
 * RollerUiState variant carrying one string-resource message. Equality, hash code and toString all
 * rest on that message alone.
 */
package app.roller;

import com.welvidor.ivp.core.UiText;

public final class ErrorMessage extends RollerUiState {

    public final UiText.StringResource message;

    public ErrorMessage(UiText.StringResource message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ErrorMessage) && this.message.equals(((ErrorMessage) obj).message));
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ErrorMessage(message=");
        // String.valueOf prints "null" instead of throwing if message is null.
        sb.append(String.valueOf(this.message));
        sb.append(")");
        return sb.toString();
    }
}
