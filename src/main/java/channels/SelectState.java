package channels;

/**
 * Five separately created marker objects. Each is a distinct instance, so they can be told apart
 * by identity.
 */
public abstract class SelectState {
    public static final com.google.common.base.e_2 noResult = new com.google.common.base.e_2("NO_RESULT", 1);
    public static final com.google.common.base.e_2 paramClause0 = new com.google.common.base.e_2("PARAM_CLAUSE_0", 1);
    public static final com.google.common.base.e_2 stateCancelled = new com.google.common.base.e_2("STATE_CANCELLED", 1);
    public static final com.google.common.base.e_2 stateCompleted = new com.google.common.base.e_2("STATE_COMPLETED", 1);
    public static final com.google.common.base.e_2 stateReg = new com.google.common.base.e_2("STATE_REG", 1);
}
