/*
 * Initializes a Clojure namespace when the class loads, by filling three constants and running the
 * namespace's load steps under temporary thread bindings. Any failure is rethrown unchecked from
 * the static block.
 */
package welsabex.server.util;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class IdempotentPutException__init {
   
   static {
      try
      {
         __init0();
         // Pushes namespace and class-loader thread bindings; the finally block pops them even
         // when load fails.
         clojure.lang.Compiler.pushNSandLoader(Class.forName("welsabex.server.util.IdempotentPutException__init")
               .getClassLoader());
         try 
         {
            load();
         } finally 
         {
            Var.popThreadBindings();
         }
      } catch (Throwable thrown)
      {
         throw rethrow(thrown);
      }
   }
   
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;

   public static void load() {
      ((IFn)const__0.getRawRoot()).invoke(const__1); 
      new IdempotentPutException$loading__4910__auto__().invoke();
      // With the symbols set in __init0 the two names differ, so the transactional step runs.
      if(!const__1.equals(const__2))
      {
         try
         {
            LockingTransaction.runInTransaction(new IdempotentPutException$fn__16());
         } catch (Exception thrown)
         {
            throw rethrow(thrown);
         }
      }
   }

   public static void __init0() {
      // load reads these fields, so the static block calls __init0 before it.
      const__0 = RT.var("clojure.core", "in-ns");
      const__1  = Symbol.intern(null, "welsabex.server.util.IdempotentPutException");
      const__2  = Symbol.intern(null, "clojure.core");
   }

   // Rethrows any throwable unchecked, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
