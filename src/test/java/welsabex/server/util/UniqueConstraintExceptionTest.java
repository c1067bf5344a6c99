/*
 * Tests UniqueConstraintException against its namespace: creating an instance loads the namespace,
 * and each overridden method looks up a var there at call time. When that var is bound the method
 * calls it; when it is unbound the method falls back to plain RuntimeException behaviour. Tests
 * bind vars by interning functions into the namespace, and the After hook unbinds their roots so
 * no binding carries into the next test.
 */
package welsabex.server.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class UniqueConstraintExceptionTest {
    private static final Symbol NS = Symbol.intern("welsabex.server.util.UniqueConstraintException");

    /**
     * Holds the vars interned by bind during one test; JUnit creates a fresh instance for each
     * test, so the list starts empty.
     */
    private final List<Var> bound = new ArrayList<>();

    /** Records the arguments of each call. */
    static class Recorder extends RestFn {
        /**
         * Each entry is the rest-argument seq of one call, or null for a call with no arguments.
         */
        final List<ISeq> calls = new ArrayList<>();

        /**
         * A required arity of 0 puts every argument into the seq that doInvoke receives.
         */
        public int getRequiredArity() {
            return 0;
        }

        protected Object doInvoke(Object args) {
            calls.add((ISeq) args);
            return null;
        }
    }

    private void bind(String name, IFn fn) {
        // intern sets the var's root to fn, creating the var if needed, and returns it so unbind
        // can clear it later.
        bound.add((Var) Clojure.var("clojure.core", "intern").invoke(NS, Symbol.intern(name), fn));
    }

    @After
    public void unbind() {
        for (Var var : bound)
            var.unbindRoot();
    }

    @Test
    public void usingTheClassLoadsItsNamespace() {
        // The test relies on creating an instance being enough to load the namespace.
        new UniqueConstraintException();
        IPersistentSet loaded = (IPersistentSet) Clojure.var("clojure.core", "loaded-libs").invoke();
        assertTrue(loaded.contains(NS));
    }

    @Test
    public void behavesAsRuntimeExceptionWhenNoVarIsBound() {
        Throwable cause = new IllegalStateException("duplicate");
        try {
            throw new UniqueConstraintException("id taken", cause);
        } catch (RuntimeException e) {
            assertEquals("id taken", e.getMessage());
            assertSame(cause, e.getCause());
            // toString keeps the Throwable form: class name, colon, then the message.
            assertEquals("welsabex.server.util.UniqueConstraintException: id taken", e.toString());
        }
    }

    @Test
    public void boundVarsAreReadAtEveryCall() {
        UniqueConstraintException e = new UniqueConstraintException("id taken");
        bind("-getMessage", (IFn) Clojure.var("clojure.core", "constantly").invoke("from the var"));
        // The expected 7 is the low 32 bits of this long, so the check shows the long is narrowed
        // to the int that hashCode returns.
        bind("-hashCode", (IFn) Clojure.var("clojure.core", "constantly").invoke(0x100000007L));
        assertEquals("from the var", e.getMessage());
        assertEquals(7, e.hashCode());
        // Unbinding partway through shows the var is read on each call: the same instance goes
        // back to its constructor message.
        unbind();
        assertEquals("id taken", e.getMessage());
    }

    @Test
    public void mainCallsMainVarWithTheArgumentsOrThrows() {
        try {
            UniqueConstraintException.main(new String[] {"a"});
            fail("no -main bound");
        } catch (UnsupportedOperationException e) {
            // With -main unbound, main throws, and the message names the var's qualified name.
            assertTrue(e.getMessage().contains("welsabex.server.util.UniqueConstraintException/-main"));
        }
        Recorder main = new Recorder();
        bind("-main", main);
        UniqueConstraintException.main(new String[] {"a", "b"});
        // The Java string array arrives as a seq of its elements, which equals the list.
        assertEquals(Arrays.asList("a", "b"), main.calls.get(0));
    }

    @Test
    public void mainWithNoArgumentsCallsMainWithNone() {
        Recorder main = new Recorder();
        bind("-main", main);
        UniqueConstraintException.main(new String[0]);
        assertEquals(1, main.calls.size());
        // An empty array yields a null rest seq rather than an empty one.
        assertNull(main.calls.get(0));
    }

    @Test
    public void printStackTraceToWriterPrefersItsOwnVarThenTheSharedOne() {
        UniqueConstraintException e = new UniqueConstraintException("id taken");
        PrintWriter writer = new PrintWriter(new StringWriter());
        Recorder shared = new Recorder();
        // At first only the shared -printStackTrace var is bound, so the PrintWriter overload
        // falls back to it and passes the exception and the writer.
        bind("-printStackTrace", shared);
        e.printStackTrace(writer);
        assertEquals(Arrays.asList(e, writer), shared.calls.get(0));

        Recorder own = new Recorder();
        bind("-printStackTrace-PrintWriter", own);
        e.printStackTrace(writer);
        assertEquals(Arrays.asList(e, writer), own.calls.get(0));
        // Once the overload-specific var is bound it takes precedence, so the shared recorder
        // still has exactly one call.
        assertEquals(1, shared.calls.size());

        unbind();
        StringWriter text = new StringWriter();
        e.printStackTrace(new PrintWriter(text));
        // With both vars unbound, the output is the Throwable default: the toString line followed
        // by tab-indented frames.
        assertTrue(text.toString().startsWith("welsabex.server.util.UniqueConstraintException: id taken"));
        assertTrue(text.toString().contains("\tat "));
    }
}
