/*
 * Wraps one LocalDate with value semantics: equals compares only the date, and hashCode is derived
 * from it.
 */
package app.signin;

import java.time.LocalDate;

public final class SignInSuccess {
    public final LocalDate localDate;

    public SignInSuccess(LocalDate localDate) {
        this.localDate = localDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInSuccess)) {
            return false;
        }
        SignInSuccess that = (SignInSuccess) other;
        // A null localDate would throw here, as it would in hashCode.
        if (!this.localDate.equals(that.localDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // retroactive is always false; 1237 is the hash of false
        return (this.localDate.hashCode() * 31) + 1237;
    }

    @Override
    public final String toString() {
        // toString always prints retroactive=false, matching the constant term in hashCode.
        return "SignInSuccess(localDate=" + this.localDate + ", retroactive=false)";
    }
}
