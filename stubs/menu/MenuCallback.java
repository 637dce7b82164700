// Stand-in for AppCompat's MenuPresenter.Callback (not rebuilt).
package menu;

public interface MenuCallback {
    boolean onMenuOpened(MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
