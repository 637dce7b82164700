// Stand-in for AppCompat's CascadingMenuPopup (not rebuilt): its handler and the open menus, outermost first.
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class MenuPresenter {
    public final Handler handler;
    public final List<MenuEntry> entries = new ArrayList<>();

    public MenuPresenter(Handler handler) {
        this.handler = handler;
    }
}
