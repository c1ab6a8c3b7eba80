/*
 * Contract for reporting string, double and integer values and throwables, each paired with a
 * string, plus flush and cancel.
 */
package app.events;

public interface EventReporter {
   void addString(String event, String name);

   void addDouble(String event, double name);

   void addInt(int event, String name);

   void addError(String event, Throwable throwable);

   void flush();

   void cancel();
}
