// Stand-in for AppCompat's AppCompatDelegateImpl (not rebuilt): the window whose callback hears of the action menu.
package app.adapter;

import android.view.Window;

import menu.MenuBuilder;

public class MenuWindow {
    public final Window window;

    public MenuWindow(Window window) {
        this.window = window;
    }

    /** Tells the window's callback that the action bar's menu (feature 108) closed. */
    public void closeMenu(MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
