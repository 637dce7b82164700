// Stand-in for AppCompat's delayed submenu opener (not rebuilt): closes the next menu, then opens the item's submenu.
package menu;

import app.adapter.MultiAdapter;

public class MenuRunnable implements Runnable {
    public final MultiAdapter adapter;
    public final MenuEntry next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;
    public final int kind;

    public MenuRunnable(MultiAdapter adapter, MenuEntry next, MenuItemImpl item, MenuBuilder menu, int kind) {
        this.adapter = adapter;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            // AppCompat closes this next menu with close(false) so its parent menus stay open,
            // while this stub calls the plain Menu.close() instead.
            next.menu.close();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performIdentifierAction(item.getItemId(), 0);
        }
    }
}
