/*
 * Checks that requiring each of three namespaces records it in loaded-libs and refers clojure.core
 * into it, so an unqualified map resolves there to the core var.
 */
package welsabex.client;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.Symbol;
import org.junit.Test;

public class NamespaceLoadingTest {

    @Test
    public void requireLoadsEachNamespaceReferringClojureCore() {
        IFn require = Clojure.var("clojure.core", "require");
        String[] names = {"welsabex.client.BadRequestException", "welsabex.client.senders.RecoverableException",
                "welsabex.server.util.IdempotentPutException"};
        for (String name : names) {
            Symbol ns = Symbol.intern(name);
            require.invoke(ns);
            // loaded-libs returns the current set, so it is read again after each require.
            IPersistentSet loaded = (IPersistentSet) Clojure.var("clojure.core", "loaded-libs").invoke();
            assertTrue(name, loaded.contains(ns));
            // assertSame holds because Clojure.var returns the interned Var, which is the same
            // object ns-resolve finds through the refer.
            assertSame(name, Clojure.var("clojure.core", "map"),
                    Clojure.var("clojure.core", "ns-resolve").invoke(ns, Symbol.intern("map")));
        }
    }
}
