// Stand-in for ML Kit's model info registry: holds nothing.
package download;

public class ModelRegistry {
}
