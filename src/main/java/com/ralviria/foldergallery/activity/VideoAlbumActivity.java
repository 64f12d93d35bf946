package com.ralviria.foldergallery.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Lists the made videos. Skeleton.
 */
public class VideoAlbumActivity extends AppCompatActivity {
}
