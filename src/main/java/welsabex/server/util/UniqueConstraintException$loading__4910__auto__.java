package welsabex.server.util;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class UniqueConstraintException$loading__4910__auto__ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");

    // What the ns form does while loading: refer clojure.core into the namespace, with this
    // class's loader as the compiler's loader.
    public Object invoke() {
        // Binding Compiler.LOADER makes code run during refer resolve classes through this class's
        // loader. The finally pops the binding even when refer throws, whether refer succeeds or
        // fails, so bindings stay balanced.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn)const__0.getRawRoot()).invoke(const__1);
        } finally {
            Var.popThreadBindings();
        }
    }
}
