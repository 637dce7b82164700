// Stand-in for AndroidX Core's ContentInfoCompat.Compat (not rebuilt).
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentSource {
    ClipData getClip();

    int getSource();

    ContentInfo getContentInfo();

    int getFlags();
}
