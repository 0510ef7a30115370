package app.errors;

import kotlin.NoWhenBranchMatchedException;

/** Thrown when a value matches none of the cases that a switch over its kinds knows. */
public class IllegalEnumException extends NoWhenBranchMatchedException {
    public IllegalEnumException() {
        super();
    }

    public IllegalEnumException(String message) {
        super(message);
    }
}
