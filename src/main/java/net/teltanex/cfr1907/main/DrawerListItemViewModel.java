/*
 * Ties one bound drawer row to the navigation owner: changeFragment forwards the row's fragment
 * class, title, arguments and index to DrawerNavigation, which selects that row and queues the
 * swap.
 */
package net.teltanex.cfr1907.main;

public class DrawerListItemViewModel
{
    private DrawerListItem item;
    private DrawerNavigation drawerNavigation;
    private int position;

    DrawerListItemViewModel(DrawerListItem item, DrawerNavigation drawerNavigation, int position)
    {
        this.item = item;
        this.drawerNavigation = drawerNavigation;
        this.position = position;
    }

    public DrawerListItem getItem()
    {
        return item;
    }

    public void changeFragment()
    {
        drawerNavigation.changeFragment(item.getFragmentClass(), item.getToolbarTitleRes(), position, item.getArguments());
    }
}
