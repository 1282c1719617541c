/*
 * Hosts the navigation drawer and swaps the fragment in main_container when a drawer row or a
 * launch intent picks a screen. generateDrawerList builds the rows, and their order depends on
 * whether TokenUtils reports a token. changeFragment marks the chosen row as selected and stores
 * the swap in changeFragmentRunnable. That runnable runs when the drawer finishes closing, or at
 * once from setInitialFragment and onResume. Intent extras choose the first screen, and the
 * selected row index survives recreation through the saved state.
 */
package net.teltanex.cfr1907.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.about.AboutFragment;
import net.teltanex.cfr1907.arena.ArenaFragment;
import net.teltanex.cfr1907.base.BaseActivity;
import net.teltanex.cfr1907.base.BaseFragment;
import net.teltanex.cfr1907.contact.ContactFragment;
import net.teltanex.cfr1907.dashboard.DashboardFragment;
import net.teltanex.cfr1907.gallery.GalleryFragment;
import net.teltanex.cfr1907.juniorteam.JuniorTeamFragment;
import net.teltanex.cfr1907.login.LoginFragment;
import net.teltanex.cfr1907.matchhistory.MatchHistoryFragment;
import net.teltanex.cfr1907.news.NewsFragment;
import net.teltanex.cfr1907.presslogin.PressLoginFragment;
import net.teltanex.cfr1907.settings.SettingsFragment;
import net.teltanex.cfr1907.shop.ShopFragment;
import net.teltanex.cfr1907.sponsors.SponsorsFragment;
import net.teltanex.cfr1907.table.TableFragment;
import net.teltanex.cfr1907.team.TeamFragment;
import net.teltanex.cfr1907.utils.TokenUtils;

public class MainActivity extends BaseActivity implements DrawerNavigation
{
    /**
     * Intent extra holding one of MATCH, NEWS or MEDIA; any other value, including the default -1,
     * opens the dashboard.
     */
    public static final String FLAG_NAVIGATE_TO = "net.teltanex.cfr1907.main.MainActivity.NavigateTo";
    /**
     * Intent extra with the long id that is placed into the news or gallery fragment's arguments.
     */
    public static final String FLAG_OBJECT_ID = "net.teltanex.cfr1907.main.MainActivity.ObjectId";
    /**
     * Saved-state key for the index of the selected drawer row.
     */
    private static final String STATE_POSITION = "net.teltanex.cfr1907.main.MainActivity.Position";

    public static final int MATCH = 1;
    public static final int NEWS = 2;
    public static final int MEDIA = 3;

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private DrawerListAdapter drawerListAdapter;
    /**
     * Fragment shown in main_container, reassigned each time the pending runnable runs; it is null
     * until the first run.
     */
    private BaseFragment currentFragment;

    /**
     * Swap built by the last changeFragment call; it has to be set before onDrawerClosed,
     * setInitialFragment or onResume runs it.
     */
    private Runnable changeFragmentRunnable;
    private int navigateTo;
    private long objectId;
    private int restoredPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navigateTo = getIntent().getIntExtra(FLAG_NAVIGATE_TO, -1);
        objectId = getIntent().getLongExtra(FLAG_OBJECT_ID, -1);
        // After recreation, the drawer row that was selected; -1 on a fresh start.
        restoredPosition = savedInstanceState == null ? -1 : savedInstanceState.getInt(STATE_POSITION, -1);

        initViews();
        // No fragment is chosen here; onResume does that once the adapter and its rows exist.
        generateDrawerList();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // A new intent for the running activity replaces the extras and navigates at once, because
        // onResume only navigates while currentFragment is null.
        navigateTo = intent.getIntExtra(FLAG_NAVIGATE_TO, -1);
        objectId = intent.getLongExtra(FLAG_OBJECT_ID, -1);

        setInitialFragment();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The field is still null after recreation. The selected row's switch then finds the
        // fragment restored in main_container and keeps it, as the class matches; only a fresh
        // start shows the launch intent's target.
        if(currentFragment == null && restoredPosition > 0)
        {
            // Rebuilds the swap for the saved row and runs it now instead of waiting for a drawer
            // close; the > 0 test skips index 0, the header row.
            DrawerListItem item = drawerListAdapter.getData().get(restoredPosition);
            changeFragment(item.getFragmentClass(), item.getToolbarTitleRes(), restoredPosition, item.getArguments());
            changeFragmentRunnable.run();
        }
        else if(currentFragment == null)
            setInitialFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Writes the index of each selected row. changeFragment selects only the row at its
        // position, so at most one index is stored. If no row is selected the key is absent and
        // getInt gives -1 on restore.
        for (int i = 0; i < drawerListAdapter.getData().size(); i++)
            if(drawerListAdapter.getData().get(i).isSelected())
                outState.putInt(STATE_POSITION, i);
    }

    @Override
    public void onBackPressed()
    {
        // Pri pritisku na nazad, currentFragment dobdije true ako je fragment obradio, u protivnom false
        if(currentFragment.handleOnBackPressed())
            return;

        // provjera da li je navigacijski meni otvoren
        if(drawerLayout.isDrawerOpen(Gravity.START))
        {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }

        // ako nijedna od gornjih akcija nije zadovoljena, pozovi onBackPressed metodu roditeljske klase
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // android.R.id.home is reported by the toolbar's navigation icon, set to ic_menu in
        // initViews, so it opens the drawer.
        if (item.getItemId() == android.R.id.home)
        {
            drawerLayout.openDrawer(Gravity.START);
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Records where to go without touching the fragment manager: the swap is wrapped in a runnable
     * that reads main_container only when it runs. A null class, as on the header row, leaves the
     * previous runnable and the selection unchanged.
     */
    @Override
    public <B extends BaseFragment> void changeFragment(final Class<B> fragmentClass, final int titleRes, final int position, final Bundle arguments)
    {
        if(fragmentClass == null)
            return;

        changeFragmentRunnable = new Runnable()
        {
            @SuppressWarnings("unchecked")
            @Override
            public void run()
            {
                // Postavi naslov toolbara; bez resursa naslov ostaje prazan
                if(titleRes == 0)
                {
                    // ukloni naslov
                    toolbar.setTitle("");
                }
                else
                    toolbar.setTitle(titleRes);

                // Reads what the container holds at run time; after recreation this is the
                // restored fragment.
                currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.main_container);

                // A fragment of the same class is already on screen and is kept. TeamFragment is
                // exempt because two rows open it with different arguments, so moving between them
                // must build a new instance.
                if(currentFragment != null && (fragmentClass.getName().equals(currentFragment.getClass().getName()))
                    && !(currentFragment instanceof TeamFragment)) // fragment reprezentira trenutni fragment
                {
                    // a fragment restored after recreation has no drawer navigation yet
                    currentFragment.setDrawerNavigation(MainActivity.this);
                    return;
                }

                try
                {
                    // newInstance needs a public no-argument constructor; if it or the transaction
                    // throws, the trace is printed and main_container keeps its fragment.
                    currentFragment = fragmentClass.newInstance();

                    currentFragment.setDrawerNavigation(MainActivity.this);
                    if(arguments != null)
                        currentFragment.setArguments(arguments);

                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // replace removes the fragment in main_container and tags the new one with its
                    // class name.
                    fragmentTransaction.replace(R.id.main_container, currentFragment, fragmentClass.getName());
                    fragmentTransaction.commit();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };

        // Only the row at position stays selected; a position beyond the list leaves no row
        // selected.
        for (int i = 0; i < drawerListAdapter.getData().size(); i++)
            drawerListAdapter.getData().get(i).setSelected(i == position);

        // Rebinding every row lets the adapter redraw the selected and plain backgrounds.
        drawerListAdapter.notifyDataSetChanged();

        // Closing the drawer fires onDrawerClosed, which runs the pending swap after the
        // animation.
        this.closeDrawer();
    }

    @Override
    public void closeDrawer()
    {
        drawerLayout.closeDrawer(Gravity.START);
    }

    private void initViews()
    {
        toolbar = findViewById(R.id.toolbar);
        // This icon is the source of the android.R.id.home item handled in onOptionsItemSelected.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setTitleTextColor(Color.WHITE);

        // postavi toolbar kao akcijsku traku
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.main_drawer_layout);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset)
            {
                // prazno
            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                // prazno
            }

            @Override
            public void onDrawerClosed(View drawerView)
            {
                // Runs after every close, so the fragment changes only once the drawer is out of
                // the way; a close with no new selection reruns the last runnable.
                changeFragmentRunnable.run();
            }

            @Override
            public void onDrawerStateChanged(int newState)
            {
                // prazno
            }
        });
    }

    /**
     * Picks the first screen from navigateTo and runs the swap directly, as no drawer close is
     * pending. Row indexes depend on the token because the premium and press rows exist only
     * without one. Without a token, matches, news and gallery sit at 7, 8 and 9; with a token they
     * sit at 5, 6 and 7.
     */
    private void setInitialFragment()
    {
        // ispitaj dostupne opcije
        switch (navigateTo)
        {
            case MATCH:
                Bundle args = new Bundle();
                args.putBoolean("net.teltanex.cfr1907.matchhistory.MatchHistoryFragment.ShowCurrentMatch", true);

                int position = 7;
                if(TokenUtils.getInstance(MainActivity.this).hasToken())
                    position = 5;

                changeFragment(MatchHistoryFragment.class, R.string.title_matches, position, args);
                break;
            case NEWS:
                Bundle bundle = new Bundle();
                bundle.putLong("net.teltanex.cfr1907.news.NewsFragment.NewsId", objectId);

                int newsPosition = 8;
                if(TokenUtils.getInstance(MainActivity.this).hasToken())
                    newsPosition = 6;

                changeFragment(NewsFragment.class, R.string.title_news, newsPosition, bundle);
                break;
            case MEDIA:
                Bundle gArgs = new Bundle();
                gArgs.putLong("net.teltanex.cfr1907.gallery.GalleryFragment.GalleryId", objectId);

                int galleryPosition = 7;
                if(!TokenUtils.getInstance(this).hasToken())
                    galleryPosition = 9;

                changeFragment(GalleryFragment.class, R.string.title_gallery, galleryPosition, gArgs);
                break;
            default:
                // Title 0 leaves the toolbar title empty; index 1 is the home row.
                changeFragment(DashboardFragment.class, 0, 1, null);
                break;
        }

        changeFragmentRunnable.run();
    }

    /**
     * Generiraj listu dostupnih opcija u navigacijskom meniju.
     */
    private void generateDrawerList()
    {
        // Row order fixes the indexes used by setInitialFragment, onSaveInstanceState and the
        // adapter's premium check at index 2.
        List<DrawerListItem> data = new ArrayList<>();
        
        // Index 0 is the header image row; its null class makes changeFragment return early.
        data.add(new DrawerListItem(null, null, 0, DrawerListAdapter.VIEW_TYPE_IMAGE, false));
        // Home starts selected, matching the dashboard that setInitialFragment shows by default.
        data.add(new DrawerListItem(getString(R.string.drawer_title_home), DashboardFragment.class,
                0, DrawerListAdapter.VIEW_TYPE_NORMAL, true));

        // Premium and press rows appear only without a token, and then take indexes 2 and 3.
        if(!TokenUtils.getInstance(this).hasToken())
            data.add(new DrawerListItem(getString(R.string.drawer_title_premium), LoginFragment.class,
                    R.string.title_premium, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        if(!TokenUtils.getInstance(this).hasToken())
            data.add(new DrawerListItem(getString(R.string.drawer_title_press), PressLoginFragment.class,
                    R.string.title_press, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        data.add(new DrawerListItem(getString(R.string.drawer_title_team), TeamFragment.class,
                R.string.drawer_title_team, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        // Second row for TeamFragment, told apart from the first only by this argument.
        Bundle secondTeamArg = new Bundle();
        secondTeamArg.putBoolean("net.teltanex.cfr1907.team.TeamFragment.ShowSecondTeam", true);
        data.add(new DrawerListItem(getString(R.string.drawer_title_second_team), TeamFragment.class,
                R.string.drawer_title_second_team, DrawerListAdapter.VIEW_TYPE_NORMAL, false, secondTeamArg));

        data.add(new DrawerListItem(getString(R.string.drawer_title_junior_team), JuniorTeamFragment.class,
                R.string.drawer_title_junior_team, DrawerListAdapter.VIEW_TYPE_NORMAL, false, null));

        data.add(new DrawerListItem(getString(R.string.drawer_title_matches), MatchHistoryFragment.class,
                R.string.title_matches, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        data.add(new DrawerListItem(getString(R.string.drawer_title_news), NewsFragment.class,
                R.string.title_news, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        data.add(new DrawerListItem(getString(R.string.drawer_title_gallery), GalleryFragment.class,
                R.string.title_gallery, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        data.add(new DrawerListItem(getString(R.string.drawer_title_table), TableFragment.class,
                R.string.title_table, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        data.add(new DrawerListItem(getString(R.string.drawer_title_arena), ArenaFragment.class,
                R.string.title_arena, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        data.add(new DrawerListItem(getString(R.string.drawer_title_shop), ShopFragment.class,
                R.string.title_shop, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        data.add(new DrawerListItem(getString(R.string.drawer_title_sponsors), SponsorsFragment.class,
                R.string.title_sponsors, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        data.add(new DrawerListItem(getString(R.string.drawer_title_contact), ContactFragment.class,
                R.string.title_contact, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        data.add(new DrawerListItem(getString(R.string.title_about), AboutFragment.class,
                R.string.title_about, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        // Settings appears only with a token, as the last row.
        if(TokenUtils.getInstance(this).hasToken())
            data.add(new DrawerListItem(getString(R.string.drawer_title_settings), SettingsFragment.class,
                    R.string.title_settings, DrawerListAdapter.VIEW_TYPE_NORMAL, false));

        drawerListAdapter = new DrawerListAdapter(data, this);
        RecyclerView recyclerView = findViewById(R.id.main_drawer_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(drawerListAdapter);
    }
}
