/*
 * Holds one drawer row: its label, the fragment class to open, the toolbar title resource, the
 * layout type and optional fragment arguments. Only the selected flag can change after
 * construction, and MainActivity flips it so that one row is highlighted. The header row is built
 * with a null title, a null class and a title resource of 0.
 */
package net.teltanex.cfr1907.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

@SuppressWarnings("unused")
public class DrawerListItem<B extends Fragment>
{
    private String drawerItemTitle;
    private Class<B> fragmentClass;
    /**
     * 0 means no title, and MainActivity then clears the toolbar text.
     */
    private int toolbarTitleRes;
    private int viewType;
    private boolean selected;
    /**
     * Null when the five-argument constructor is used, so the opened fragment gets no arguments.
     */
    private Bundle arguments;

    DrawerListItem(String drawerItemTitle, Class<B> fragmentClass, int toolbarTitleRes,
                          int viewType, boolean selected)
    {
        this.drawerItemTitle = drawerItemTitle;
        this.fragmentClass = fragmentClass;
        this.toolbarTitleRes = toolbarTitleRes;
        this.viewType = viewType;
        this.selected = selected;
    }

    DrawerListItem(String drawerItemTitle, Class<B> fragmentClass, int toolbarTitleRes,
                          int viewType, boolean selected, Bundle arguments)
    {
        this.drawerItemTitle = drawerItemTitle;
        this.fragmentClass = fragmentClass;
        this.toolbarTitleRes = toolbarTitleRes;
        this.viewType = viewType;
        this.selected = selected;
        this.arguments = arguments;
    }

    public String getDrawerItemTitle()
    {
        return drawerItemTitle;
    }

    Class<B> getFragmentClass()
    {
        return fragmentClass;
    }

    int getToolbarTitleRes()
    {
        return toolbarTitleRes;
    }

    int getViewType()
    {
        return viewType;
    }

    boolean isSelected()
    {
        return selected;
    }

    void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    Bundle getArguments()
    {
        return arguments;
    }
}
