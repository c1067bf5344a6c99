/*
 * Registers welsabex.server.util.IdempotentPutException in the clojure.core loaded-libs ref by
 * commuting conj with its symbol onto the ref's set. The commute call throws unless a transaction
 * is running.
 */
package welsabex.server.util;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class IdempotentPutException$fn__16 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "commute");
    public static final Var const__1 = RT.var("clojure.core", "deref");
    public static final Var const__2 = RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__3 = RT.var("clojure.core", "conj");
    public static final AFn const__4 = Symbol.intern(null, "welsabex.server.util.IdempotentPutException");

    // (commute @#'clojure.core/*loaded-libs* conj 'welsabex.server.util.IdempotentPutException)
    public Object invoke() {
        // getRawRoot reads each var's root value on every call, ignoring thread bindings. The set
        // that commute returns after the conj is this function's result.
        return ((IFn)const__0.getRawRoot()).invoke(((IFn)const__1.getRawRoot()).invoke(const__2), const__3.getRawRoot(), const__4);
    }
}
