/*
 * Displays a swipeable pager of image URLs passed in the "list" extra, opening at the "pos" extra.
 * The pager listener keeps pos on the visible page, and both menu tasks read list.get(pos) to pick
 * what to download. SetImage and ShareImage each fetch that image and write it as a PNG to the
 * same Temp/temp.png file on external storage. They then hand its file URI to a chooser, for "set
 * as" or for sharing. Because both tasks use one file, each run replaces whatever the previous run
 * wrote.
 */
package com.sollelor;

import adapter.AdapterDetailListItem;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;

import util.FacebookAdsUtils;

public class DetailActivity extends AppCompatActivity {

    /**
     * Image URLs, one per pager page; the tasks pass the selected entry to new URL, so each must
     * be a valid URL string.
     */
    ArrayList<String> list;
    /**
     * Index of the page on screen, written by the page listener and read by both download tasks.
     */
    int pos;
    @BindView(R.id.pager)
    ViewPager pager;
    AdapterDetailListItem listItem;
    FacebookAdsUtils facebookAdsUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        facebookAdsUtils = new FacebookAdsUtils(this);
        facebookAdsUtils.fbBanner();
        // Unchecked cast: the extra must be a serializable ArrayList of strings, or iterating it
        // as strings fails later.
        list = (ArrayList<String>) getIntent().getSerializableExtra("list");
        // Defaults to 0, so a missing extra opens the first page.
        pos = getIntent().getIntExtra("pos", 0);

        listItem = new AdapterDetailListItem(this, list);
        pager.setAdapter(listItem);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps pos in step with swipes so the menu acts on the image the user is viewing.
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the adapter is set, since the pager can only move to a page its adapter
        // provides.
        pager.setCurrentItem(pos);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_set_as:
                new SetImage().execute();
                break;
            case R.id.action_share:
                new ShareImage().execute();
                break;
            // The up arrow enabled in onCreate arrives as this id and simply closes the screen.
            case android.R.id.home:
                finish();
                break;
            default:
                // Returning false for unknown ids leaves those items for other handlers.
                return false;

        }
        return true;
    }

    /**
     * Downloads the current page's image into Temp/temp.png and opens a chooser for apps that
     * accept it as attached data.
     */
    class SetImage extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                // mkdir creates only the last directory level and its result is not checked.
                File imageDir = new File(Environment.getExternalStorageDirectory() + "/Temp");
                if (!imageDir.exists()) {
                    imageDir.mkdir();
                }
                // A fixed file name means every run overwrites the previous image.
                File image = new File(Environment.getExternalStorageDirectory() + "/Temp", "temp" + ".png");
                //Delete Previous File
                if (image.exists()) {
                    // If the delete fails, the exists check below skips the download and the older
                    // file is offered instead.
                    image.delete();
                }
                if (!image.exists()) {
                    // decodeStream returns null for data it cannot decode; compress then throws,
                    // and the catch below ends the task without a chooser.
                    Bitmap bitmap = BitmapFactory.decodeStream(new URL(list.get(pos)).openConnection().getInputStream());
                    FileOutputStream fos = new FileOutputStream(image);
                    // PNG is lossless, so the quality value 100 has no effect here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                }
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_ATTACH_DATA);
                // Lets the receiving app read the file the URI points to.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(Uri.fromFile(image), "image/*");
                startActivityForResult(Intent.createChooser(intent,getString(R.string.action_set_as)), 100);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Same download as SetImage, then opens a send chooser with the file attached and a store link
     * as text.
     */
    class ShareImage extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                File imageDir = new File(Environment.getExternalStorageDirectory() + "/Temp");
                if (!imageDir.exists()) {
                    imageDir.mkdir();
                }
                File image = new File(Environment.getExternalStorageDirectory() + "/Temp", "temp" + ".png");

                //Delete Previous File
                if (image.exists()) {
                    image.delete();
                }
                if (!image.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(new URL(list.get(pos)).openConnection().getInputStream());
                    FileOutputStream fos = new FileOutputStream(image);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                }
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/png");
                // The text carries a store link built from the package name; a package
                // "com.sollelor" would end the link in id=com.sollelor.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Shared from https://play.google.com/store/apps/details?id=" + getPackageName());
                // Attaches the freshly written PNG as a file URI, relying on the StrictMode policy
                // set just above.
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
                startActivity(Intent.createChooser(sendIntent, getString(R.string.text_share_image)));


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
