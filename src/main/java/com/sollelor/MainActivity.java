/*
 * On creation it binds the views, wires the drawer toggle, drawer menu and grid taps, starts the
 * banner ad, then runs LoadWallpapers on the feed URL. The task's result replaces list and becomes
 * a new grid adapter. A grid tap sends the whole list and the tapped index to DetailActivity under
 * "list" and "pos". onDestroy tears down the ads, then the pending load, then the bindings.
 */
package com.sollelor;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import org.json.JSONArray;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import adapter.AdapterListItem;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import rate.RateDialog;
import util.FacebookAdsUtils;

/**
 * Shows the wallpapers of the feed as a grid of thumbnails; a tap opens DetailActivity at that
 * wallpaper. The drawer holds the rate prompt.
 */
public class MainActivity extends AppCompatActivity {

    // Filled by MainActivity_ViewBinding.
    Toolbar toolbar;
    GridView grid;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    ProgressBar progressBar;

    /**
     * onPostExecute replaces this list rather than adding to it, so the grid adapter and later tap
     * extras both hold the loaded URLs.
     */
    ArrayList<String> list = new ArrayList<>();
    Unbinder unbinder;
    FacebookAdsUtils facebookAdsUtils;
    LoadWallpapers loadWallpapers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before setSupportActionBar and every listener below, since those view
        // fields are null until bound.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Every item closes the drawer, but only nav_rate does more. Returning true marks
                // the item as handled.
                drawerLayout.closeDrawer(GravityCompat.START);
                if (item.getItemId() == R.id.nav_rate) {
                    showRateDialog();
                }
                return true;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                // ArrayList is Serializable, so the whole list fits in one extra, and
                // DetailActivity opens at the tapped position within it.
                intent.putExtra("list", list);
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        });
        facebookAdsUtils = new FacebookAdsUtils(this);
        facebookAdsUtils.fbBanner();
        // An AsyncTask can run only once, so each creation makes a new one, and onDestroy cancels
        // it.
        loadWallpapers = new LoadWallpapers();
        loadWallpapers.execute(getString(R.string.feed_url));
    }

    private void showRateDialog() {
        RateDialog.Builder builder = new RateDialog.Builder();
        // The listeners below capture dialog, so it must exist before they are set. Either button
        // dismisses it, and rate first starts the store intent.
        final RateDialog dialog = builder.create(this, getString(R.string.rate_message));
        builder.setRateOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });
        builder.setLaterOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        builder.starAnim();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the activity once the drawer is shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        facebookAdsUtils.destroyAds();
        // A running load must not reach the views that unbind clears.
        loadWallpapers.cancel(true);
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Reads the feed, a JSON array of image URLs, in the background. A feed that can't be read
     * leaves the grid empty.
     */
    class LoadWallpapers extends AsyncTask<String, Void, ArrayList<String>> {
        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<String> doInBackground(String... urls) {
            ArrayList<String> urlList = new ArrayList<>();
            try {
                // The \A delimiter makes next() return the whole stream as one token, so the full
                // response body is parsed as a single JSON array.
                Scanner scanner = new Scanner(new URL(urls[0]).openStream(), "UTF-8").useDelimiter("\\A");
                JSONArray array = new JSONArray(scanner.next());
                scanner.close();
                for (int i = 0; i < array.length(); i++) {
                    urlList.add(array.getString(i));
                }
            } catch (Exception e) {
                // Any exception, such as an unreachable host, an empty body or text that isn't a
                // JSON array, is logged, and the list is returned as filled so far, often empty.
                Log.e("=== feed error :- ", "" + e);
            }
            return urlList;
        }

        @Override
        protected void onPostExecute(ArrayList<String> urlList) {
            progressBar.setVisibility(View.GONE);
            // This runs on the main thread, so the tap listener sends the loaded URLs from then
            // on.
            list = urlList;
            grid.setAdapter(new AdapterListItem(MainActivity.this, list));
        }
    }
}
