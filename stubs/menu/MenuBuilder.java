// Stand-in for AppCompat's MenuBuilder (not rebuilt): a Menu the menu system hands in.
package menu;

import android.view.Menu;

public abstract class MenuBuilder implements Menu {
}
