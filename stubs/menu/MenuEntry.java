// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (not rebuilt): one open menu of a cascade.
package menu;

public class MenuEntry {
    public final MenuBuilder menu;

    public MenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
