/*
 * Hosts a set of sections (videos, social media, news, gallery, music, contest, credits) in one
 * screen with a collapsing toolbar, a navigation drawer and a banner ad. onCreate binds the views,
 * reads the starting section index from the "selectedopt" intent extra (0 when absent) and calls
 * LaunchFragment. LaunchFragment hides every fragment tagged "Frag0" to "Frag6" and then shows or
 * adds the one for SelectedOpt, so each section is created once and keeps its state while hidden.
 * Drawer selections rewrite SelectedOpt and call LaunchFragment again only when the picked title
 * differs from CurrentCatname.
 */
package com.quavivo.rudhrammadevimovie;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class Content_Activity extends AppCompatActivity {

    DrawerLayout mdrawerlayout;
    ActionBarDrawerToggle mToggle;
    /**
     * Title of the section now shown, compared case-insensitively with drawer item titles to skip
     * reloading the current section.
     */
    String CurrentCatname;
    /**
     * Section index 0 to 6, matching the "Frag" tag suffixes and the cases in LaunchFragment.
     */
    int SelectedOpt;
    FragmentManager Fragmanager;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar mytoolbar;
    AppBarLayout appbarlayout;
    NavigationView NavView;
    CoordinatorLayout coordinatorLayout;
    /**
     * Set from the app bar's layout params on each expandToolbar call and may be null if the
     * layout gives the app bar no behavior.
     */
    AppBarLayout.Behavior behavior;
    String PreviousCatname = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // Every screen that shows images lives here, also when a push notification opens it first.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        AdView mAdView =(AdView)findViewById(R.id.adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // An index outside 0 to 6 matches no case in LaunchFragment, so every section stays hidden
        // and the titles are not set.
        SelectedOpt = getIntent().getIntExtra("selectedopt",0);

        mytoolbar = (Toolbar)findViewById(R.id.mytoolbar);
        NavView = (NavigationView)findViewById(R.id.navview);
        NavView.setBackgroundColor(getResources().getColor(R.color.transperancy_black));
        appbarlayout = (AppBarLayout)findViewById(R.id.appbarlayout);
        appbarlayout.setGravity(Gravity.CENTER);
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.layout_main);

        setSupportActionBar(mytoolbar);

        collapsingToolbarLayout  =(CollapsingToolbarLayout)findViewById(R.id.collapsetoolbarlayout);
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.white));
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.accent_color));
        collapsingToolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.primary));

        mdrawerlayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        mToggle = new ActionBarDrawerToggle(Content_Activity.this,mdrawerlayout,mytoolbar,R.string.drawer_open,R.string.drawer_close)
        {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };
        mdrawerlayout.setDrawerListener(mToggle);
        // Brings the toolbar's drawer icon in line with whether the drawer is open at creation
        // time.
        mToggle.syncState();

        // Must be set before LaunchFragment, which also needs the toolbar, collapsing toolbar, app
        // bar and coordinator looked up above.
        Fragmanager = getSupportFragmentManager();
        LaunchFragment();
        NavView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                Log.d("Menu Text",menuItem.getTitle().toString());

                // Because the comparison ignores case, "Videos" stored for section 0 matches a
                // menu title of "VIDEOS" or "Videos", and choosing the shown section only closes
                // the drawer.
                if(!CurrentCatname.equalsIgnoreCase(menuItem.getTitle().toString()))
                {
                    // A menu id not listed here leaves SelectedOpt unchanged, so LaunchFragment
                    // re-shows the current section.
                    switch(menuItem.getItemId())
                    {
                        case R.id.frag0:
                            SelectedOpt = 0;
                            break;
                        case R.id.frag1:
                            SelectedOpt = 1;
                            break;
                        case R.id.frag2:
                            SelectedOpt = 2;
                            break;
                        case R.id.frag3:
                            SelectedOpt = 3;
                            break;
                        case R.id.frag4:
                            SelectedOpt = 4;
                            break;
                        case R.id.frag5:
                            SelectedOpt = 5;
                            break;
                        case R.id.frag6:
                            SelectedOpt = 6;
                            break;
                    }

                    LaunchFragment();
                }
                // Runs whether or not the section changed.
                mdrawerlayout.closeDrawers();

                // Returning true tells NavigationView to mark the tapped item as selected.
                return true;
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one transaction that first hides all known sections and then shows or adds the chosen
     * one. For example, going from section 2 to section 4 hides "Frag2" and adds MusicFragment as
     * "Frag4" the first time, or just shows the existing "Frag4" on later visits.
     */
    private void LaunchFragment()
    {
        FragmentTransaction ft = Fragmanager.beginTransaction();
        Fragment frag;
        // Seven tags, "Frag0" to "Frag6", one for each case below; a fragment not yet added yields
        // null and is skipped.
        for(int i=0;i<7;i++)
        {
            frag = Fragmanager.findFragmentByTag("Frag"+i);
            if(frag!=null)
            {
                ft.hide(frag);
            }
        }

        Fragment frag1;
        switch(SelectedOpt)
        {
            case 0:
                frag1 = Fragmanager.findFragmentByTag("Frag0");

                CurrentCatname = "Videos";
                collapsingToolbarLayout.setTitle("VIDEOS");
                mytoolbar.setTitle("VIDEOS");
                expandToolbar();
                // No fragment with this tag exists yet, so a new one is created and registered
                // under the tag that later lookups and the hide loop use.
                if(frag1==null)
                {
                    frag1 = VideoFragment.newInstance();
                    ft.add(R.id.fragment_container,frag1,"Frag0");
                    expandToolbar();

                }
                else
                {
                    ft.show(frag1);
                }
                break;
            case 1:
                frag1 = Fragmanager.findFragmentByTag("Frag1");

                collapsingToolbarLayout.setTitle("SOCIAL MEDIA");
                mytoolbar.setTitle("SOCIAL MEDIA");
                CurrentCatname = "SOCIAL MEDIA";
                expandToolbar();
                if(frag1==null)
                {
                    frag1 = FacebookFragment.newInstance();
                    ft.add(R.id.fragment_container,frag1,"Frag1");
                }
                else
                {
                    ft.show(frag1);
                }
                break;
            case 2:
                frag1 = Fragmanager.findFragmentByTag("Frag2");
                collapsingToolbarLayout.setTitle("NEWS");
                mytoolbar.setTitle("NEWS");
                CurrentCatname = "NEWS";
                expandToolbar();
                if(frag1==null)
                {
                    frag1 = NewsFragment.newInstance();
                    ft.add(R.id.fragment_container,frag1,"Frag2");
                }
                else
                {
                    ft.show(frag1);
                }
                break;

            case 3:
                frag1 = Fragmanager.findFragmentByTag("Frag3");
                collapsingToolbarLayout.setTitle("GALLERY");
                mytoolbar.setTitle("GALLERY");
                CurrentCatname = "GALLERY";
                expandToolbar();
                if(frag1==null)
                {
                    frag1 = GalleryFragment.newInstance();
                    ft.add(R.id.fragment_container,frag1,"Frag3");
                }
                else
                {
                    ft.show(frag1);
                }
                break;
            case 4:
                frag1 = Fragmanager.findFragmentByTag("Frag4");


                collapsingToolbarLayout.setTitle("MUSIC");
                mytoolbar.setTitle("MUSIC");
                CurrentCatname = "MUSIC";
                expandToolbar();
                if(frag1==null)
                {
                    frag1 = MusicFragment.newInstance();
                    ft.add(R.id.fragment_container,frag1,"Frag4");
                }
                else
                {
                    ft.show(frag1);
                }
                break;

            case 5:
                frag1 = Fragmanager.findFragmentByTag("Frag5");
                collapsingToolbarLayout.setTitle("CONTEST");
                mytoolbar.setTitle("CONTEST");
                CurrentCatname = "CONTEST";
                expandToolbar();
                if(frag1==null)
                {
                    frag1 = ContestFragment.newInstance();
                    ft.add(R.id.fragment_container,frag1,"Frag5");
                }
                else
                {
                    ft.show(frag1);
                }
                break;
            case 6:
                frag1 = Fragmanager.findFragmentByTag("Frag6");
                collapsingToolbarLayout.setTitle("CREDITS");
                mytoolbar.setTitle("CREDITS");
                CurrentCatname = "CREDITS";
                expandToolbar();
                if(frag1==null)
                {
                    frag1 = CreditsFragment.newInstance();
                    ft.add(R.id.fragment_container,frag1,"Frag6");
                }
                else
                {
                    ft.show(frag1);
                }

                break;
        }

        // commit schedules the hides, shows and adds to run together later on the main thread
        // rather than at once.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    /**
     * Resets the app bar behavior's top offset to 0, the fully expanded position, then passes a
     * one-pixel nested pre-scroll through the behavior with a scratch consumed array, so each
     * section opens with the toolbar expanded.
     */
    public void expandToolbar()
    {
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams();
        behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null)
        {
            behavior.setTopAndBottomOffset(0);
            behavior.onNestedPreScroll(coordinatorLayout, appbarlayout, null, 0, 1, new int[2]);
        }
    }


}
