/*
 * Lets drawer rows ask the host to select a row and swap its fragment, or to close the drawer.
 */
package net.teltanex.cfr1907.main;

import android.os.Bundle;

import net.teltanex.cfr1907.base.BaseFragment;

public interface DrawerNavigation
{
    <B extends BaseFragment> void changeFragment(Class<B> fragmentClass, int toolbarTitleRes, int position, Bundle arguments);

    void closeDrawer();
}
