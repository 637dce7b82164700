// Stand-in for ML Kit's task success listener (Google Play services Tasks).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
