// Stand-in for ML Kit's task continuation (Google Play services Tasks): turns a task's result into another.
package tasks;

public interface MapFunction {
    Object apply(Object result) throws Exception;
}
