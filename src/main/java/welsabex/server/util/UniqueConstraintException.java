/*
 * A runtime exception that passes most of its Throwable and Object methods to Clojure functions
 * held in private Vars of the namespace named after the class, and falls back to the inherited
 * behaviour when a Var is unbound or holds nil. The static block loads that Clojure code when the
 * class is initialized, which happens before any constructor or override can run. Each override
 * reads its Var at call time, so rebinding a Var changes the behaviour of instances that already
 * exist. The constructors only pass their arguments to RuntimeException.
 */
package welsabex.server.util;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.PrintStream;
import java.io.PrintWriter;

public class UniqueConstraintException extends RuntimeException {

    /**
     * Each Var is interned private under a "-" prefixed method name, one per override, plus one
     * for main. Interning creates the Var unbound if the namespace does not yet define it, so the
     * lookups below test isBound rather than null.
     */
    private static final Var mainVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-main");
    private static final Var getLocalizedMessageVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-getLocalizedMessage");
    private static final Var fillInStackTraceVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-fillInStackTrace");
    private static final Var printStackTraceVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-printStackTrace");
    private static final Var toStringVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-toString");
    private static final Var getMessageVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-getMessage");
    private static final Var getCauseVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-getCause");
    private static final Var getStackTraceVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-getStackTrace");
    private static final Var initCauseVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-initCause");
    private static final Var hashCodeVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-clone");
    private static final Var setStackTraceVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-setStackTrace");
    private static final Var equalsVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-equals");
    /**
     * The three arity-specific printStackTrace Vars are checked before the shared
     * "-printStackTrace" Var.
     */
    private static final Var printStackTraceVoidVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-printStackTrace-void");
    private static final Var printStackTracePrintStreamVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-printStackTrace-PrintStream");
    private static final Var printStackTracePrintWriterVar = Var.internPrivate("welsabex.server.util.UniqueConstraintException", "-printStackTrace-PrintWriter");
    static {
        // If loading this resource throws, class initialization fails and the class cannot be
        // used.
        RT.var("clojure.core", "load").invoke("/welsabex/server/util/UniqueConstraintException");
    }

    public UniqueConstraintException() {
        super();
    }

    public UniqueConstraintException(String message) {
        super(message);
    }

    public UniqueConstraintException(String message, Throwable cause) {
        super(message, cause);
    }

    public UniqueConstraintException(Throwable cause) {
        super(cause);
    }

    public UniqueConstraintException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public String getLocalizedMessage() {
        // A function is called only when the Var is bound and holds a non-null value; otherwise
        // the inherited result is returned unchanged.
        IFn fn = (IFn) (getLocalizedMessageVar.isBound() ? getLocalizedMessageVar.get() : null);
        if (fn != null)
            return (String) fn.invoke(this);
        else
            return super.getLocalizedMessage();
    }

    /**
     * Throwable's constructors call fillInStackTrace unless the stack trace is made non-writable,
     * so this lookup can run during construction.
     */
    public Throwable fillInStackTrace() {
        IFn fn = (IFn) (fillInStackTraceVar.isBound() ? fillInStackTraceVar.get() : null);
        if (fn != null)
            return (Throwable) fn.invoke(this);
        else
            return super.fillInStackTrace();
    }

    public void printStackTrace() {
        // The fallback order is the no-argument Var first, then the shared Var called with only
        // this, and last the inherited printer.
        IFn fn = (IFn) (printStackTraceVoidVar.isBound() ? printStackTraceVoidVar.get() : null);
        if (fn != null)
            fn.invoke(this);
        else {
            fn = (IFn) (printStackTraceVar.isBound() ? printStackTraceVar.get() : null);
            if (fn != null)
                fn.invoke(this);
            else
                super.printStackTrace();
        }
    }

    public String toString() {
        IFn fn = (IFn) (toStringVar.isBound() ? toStringVar.get() : null);
        if (fn != null)
            return (String) fn.invoke(this);
        else
            return super.toString();
    }

    public String getMessage() {
        IFn fn = (IFn) (getMessageVar.isBound() ? getMessageVar.get() : null);
        if (fn != null)
            return (String) fn.invoke(this);
        else
            return super.getMessage();
    }

    public Throwable getCause() {
        IFn fn = (IFn) (getCauseVar.isBound() ? getCauseVar.get() : null);
        if (fn != null)
            return (Throwable) fn.invoke(this);
        else
            return super.getCause();
    }

    public StackTraceElement[] getStackTrace() {
        IFn fn = (IFn) (getStackTraceVar.isBound() ? getStackTraceVar.get() : null);
        if (fn != null)
            return (StackTraceElement[]) fn.invoke(this);
        else
            return super.getStackTrace();
    }

    public Throwable initCause(Throwable cause) {
        IFn fn = (IFn) (initCauseVar.isBound() ? initCauseVar.get() : null);
        // The function receives this and the new cause, and its return value becomes the result of
        // initCause.
        if (fn != null)
            return (Throwable) fn.invoke(this, cause);
        else
            return super.initCause(cause);
    }

    public int hashCode() {
        IFn fn = (IFn) (hashCodeVar.isBound() ? hashCodeVar.get() : null);
        if (fn != null)
            return ((Number) fn.invoke(this)).intValue();
        else
            return super.hashCode();
    }

    public Object clone() {
        // The class does not implement Cloneable, so without a bound function super.clone() throws
        // CloneNotSupportedException, which is caught below.
        try {
            IFn fn = (IFn) (cloneVar.isBound() ? cloneVar.get() : null);
            if (fn != null)
                return fn.invoke(this);
            else
                return super.clone();
        }
        catch (Throwable e) {
            // The catch covers both a failing function and the checked CloneNotSupportedException,
            // and rethrows either one unwrapped.
            throw sneakyThrow(e);
        }
    }

    public void setStackTrace(StackTraceElement[] stackTrace) {
        IFn fn = (IFn) (setStackTraceVar.isBound() ? setStackTraceVar.get() : null);
        if (fn != null)
            fn.invoke(this, stackTrace);
        else
            super.setStackTrace(stackTrace);
    }

    public boolean equals(Object obj) {
        IFn fn = (IFn) (equalsVar.isBound() ? equalsVar.get() : null);
        if (fn != null)
            return ((Boolean) fn.invoke(this, obj)).booleanValue();
        else
            return super.equals(obj);
    }

    public void printStackTrace(PrintStream s) {
        IFn fn = (IFn) (printStackTracePrintStreamVar.isBound() ? printStackTracePrintStreamVar.get() : null);
        if (fn != null)
            fn.invoke(this, s);
        else {
            // The shared Var is called here with (this, s) but with (this) in the no-argument
            // overload, so a function bound to it has to accept both arities.
            fn = (IFn) (printStackTraceVar.isBound() ? printStackTraceVar.get() : null);
            if (fn != null)
                fn.invoke(this, s);
            else
                super.printStackTrace(s);
        }
    }

    public void printStackTrace(PrintWriter s) {
        IFn fn = (IFn) (printStackTracePrintWriterVar.isBound() ? printStackTracePrintWriterVar.get() : null);
        if (fn != null)
            fn.invoke(this, s);
        else {
            // The fallback order matches the PrintStream overload, except that the arity-specific
            // Var checked first is the PrintWriter one.
            fn = (IFn) (printStackTraceVar.isBound() ? printStackTraceVar.get() : null);
            if (fn != null)
                fn.invoke(this, s);
            else
                super.printStackTrace(s);
        }
    }

    public static void main(String[] args) {
        IFn fn = (IFn) (mainVar.isBound() ? mainVar.get() : null);
        if (fn != null)
            fn.applyTo(RT.seq(args));
        else
            throw new UnsupportedOperationException("welsabex.server.util.UniqueConstraintException/-main not defined");
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at runtime,
        // so a checked throwable passes through without a ClassCastException and without a throws
        // clause.
        throw (T) thrown;
    }
}
