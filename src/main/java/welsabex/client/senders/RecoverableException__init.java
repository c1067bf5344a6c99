/*
 * Loads the welsabex.client.senders.RecoverableException namespace during class initialization:
 * __init0 sets the constants, the namespace and loader are bound, load switches into the namespace
 * and registers it, and the bindings are always popped afterwards.
 */
package welsabex.client.senders;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class RecoverableException__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;

    public static void load() throws Exception {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        new RecoverableException$loading__4910__auto__().invoke();
        // Namespaces other than clojure.core are registered inside a transaction
        if (!const__1.equals(const__2))
            LockingTransaction.runInTransaction(new RecoverableException$fn__22());
    }

    static {
        try {
            __init0();
            clojure.lang.Compiler.pushNSandLoader(Class.forName("welsabex.client.senders.RecoverableException__init").getClassLoader());
            try {
                    load();
                } finally {
                    // Runs whether load succeeds or throws, undoing pushNSandLoader so the
                    // bindings don't stay on the initializing thread.
                    Var.popThreadBindings();
                }
        } catch (Throwable t) {
            RecoverableException__init.<RuntimeException>rethrow(t);
        }
    }

    /**
     * The unchecked type parameter lets any Throwable leave the static block without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "welsabex.client.senders.RecoverableException");
        const__2 = Symbol.intern(null, "clojure.core");
    }

}
