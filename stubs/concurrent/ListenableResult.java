// Stand-in for Guava's ListenableFuture as used by Google Mobile Ads (not rebuilt).
package concurrent;

import java.util.concurrent.CompletableFuture;

public class ListenableResult extends CompletableFuture<Object> {
}
