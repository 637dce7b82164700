// Stand-in for Firebase Analytics' background starter (not rebuilt).
package task;

public interface TaskSource {
    boolean runInBackground(String name);
}
