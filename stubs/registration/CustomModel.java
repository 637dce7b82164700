// Stand-in for ML Kit's CustomRemoteModel: a model type only.
package registration;

public class CustomModel {
}
