/*
 * Runs a prepared query natively and returns its result. Kind 0 yields the first match, and any
 * other kind yields the list of all matches. When the query's d field is set, each entry of that
 * list is cast to AccountInfo and removed in place if it has no login token, so the caller gets
 * back the native result list itself, trimmed.
 */
package app.account3;

import com.welvidor.ivp.core.data.AccountInfo;

import io.objectbox.query.Query;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class AccountQueryTask implements Callable {
    public final int kind;
    public final Query query;

    public AccountQueryTask(Query query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind){
            case 0: {
                Query query = this.query;
                return query.nativeFindFirst(query.f, query.a.c().internalHandle());
            }

            default: {
                Query query = this.query;
                List<Object> accountInfos = (List<Object>) query.nativeFind(query.f, query.a.c().internalHandle(), 0, 0);
                if (query.d != null) {
                    // Drop accounts without a login token
                    Iterator<Object> it2 = accountInfos.iterator();
                    while (it2.hasNext()) {
                        Object entry2 = it2.next();
                        query.d.getClass();
                        String loginToken = ((AccountInfo) entry2).getLoginToken();
                        // An empty token is treated exactly like a missing one.
                        if (loginToken == null || loginToken.length() == 0) {
                            it2.remove();
                        }
                    }
                }
                return accountInfos;
            }
        }
    }
}
