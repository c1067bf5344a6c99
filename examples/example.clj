;; Loads the library's namespaces and uses UniqueConstraintException from Clojure.
(require 'welsabex.client.BadRequestException
         'welsabex.client.senders.RecoverableException
         'welsabex.server.util.IdempotentPutException)
(println "loaded:" (filter #(.startsWith (name %) "welsabex") (loaded-libs)))

(import 'welsabex.server.util.UniqueConstraintException)
(try
  (throw (UniqueConstraintException. "duplicate key: id=42"))
  (catch RuntimeException e
    (println "loaded by the class:" (contains? (loaded-libs) 'welsabex.server.util.UniqueConstraintException))
    (println "caught:" (.getMessage e))
    (intern 'welsabex.server.util.UniqueConstraintException '-getMessage
            (fn [this] (str "unique constraint violated by " (class this))))
    (println "bound -getMessage:" (.getMessage e))))
