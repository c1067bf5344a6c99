/*
 * Loads the welsabex.client.BadRequestException namespace as this class initializes: the static
 * block fills the constants, binds the current namespace and this class's loader, runs load, then
 * pops those bindings even if loading fails.
 */
package welsabex.client;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class BadRequestException__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;

    public static void load() throws Exception {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        new BadRequestException$loading__4910__auto__().invoke();
        // Namespaces other than clojure.core are registered inside a transaction
        if (!const__1.equals(const__2))
            LockingTransaction.runInTransaction(new BadRequestException$fn__25());
    }

    static {
        try {
            __init0();
            clojure.lang.Compiler.pushNSandLoader(Class.forName("welsabex.client.BadRequestException__init").getClassLoader());
            try {
                    load();
                } finally {
                    Var.popThreadBindings();
                }
        } catch (Throwable t) {
            // Rethrows the caught Throwable as is, checked or not, without wrapping it.
            BadRequestException__init.<RuntimeException>rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }

    /**
     * Must run before load, which reads all three constants.
     */
    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "welsabex.client.BadRequestException");
        const__2 = Symbol.intern(null, "clojure.core");
    }

}
