// Stand-in for AppCompat's MenuItemImpl (not rebuilt): a MenuItem the menu system hands in.
package menu;

import android.view.MenuItem;

public abstract class MenuItemImpl implements MenuItem {
}
