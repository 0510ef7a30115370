/*
 * Named marker objects for select progress: no result, clause parameter, cancelled, completed and
 * registered. Each is a separate instance, though all are built with the same second argument 1.
 */
package channels;

public abstract class SelectState {
    public static final com.google.common.base.RedirectState noResult = new com.google.common.base.RedirectState("NO_RESULT", 1);
    public static final com.google.common.base.RedirectState paramClause0 = new com.google.common.base.RedirectState("PARAM_CLAUSE_0", 1);
    public static final com.google.common.base.RedirectState stateCancelled = new com.google.common.base.RedirectState("STATE_CANCELLED", 1);
    public static final com.google.common.base.RedirectState stateCompleted = new com.google.common.base.RedirectState("STATE_COMPLETED", 1);
    public static final com.google.common.base.RedirectState stateReg = new com.google.common.base.RedirectState("STATE_REG", 1);
}
