/*
 * Loads the welsabex.server.util.UniqueConstraintException namespace when the class initializes:
 * the static block first fills the constants, binds the current namespace and this class's loader,
 * calls load, and pops the bindings in a finally block.
 */
package welsabex.server.util;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class UniqueConstraintException__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;

    public static void load() throws Exception {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        new UniqueConstraintException$loading__4910__auto__().invoke();
        // Namespaces other than clojure.core are registered inside a transaction
        if (!const__1.equals(const__2))
            LockingTransaction.runInTransaction(new UniqueConstraintException$fn__16());
    }

    static {
        try {
            __init0();
            // The loader comes from this class so loading resolves names through the same loader
            // that defined it.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("welsabex.server.util.UniqueConstraintException__init").getClassLoader());
            try {
                    load();
                } finally {
                    Var.popThreadBindings();
                }
        } catch (Throwable t) {
            UniqueConstraintException__init.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Throws t unchanged; the generic cast only silences checked-exception rules.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }

    public static void __init0() {
        // Fills the constants load depends on, so it must run first.
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "welsabex.server.util.UniqueConstraintException");
        const__2 = Symbol.intern(null, "clojure.core");
    }

}
