package com.ralviria.foldergallery.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.ralviria.foldergallery.util.FilterFactory;

import jp.co.cyberagent.android.gpuimage.a_2;

/**
 * Builds filter previews in the background: the original image first, then one bitmap per filter.
 */
public final class FilterGenerateTask extends AsyncTask {
    final ImageEditorActivity activity;

    public FilterGenerateTask(ImageEditorActivity imageEditorActivity) {
        activity = imageEditorActivity;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        Bitmap[] bitmapArr = (Bitmap[]) objArr;
        Bitmap bitmap = bitmapArr[0];
        // The shared list is only changed on the UI thread, in onProgressUpdate.
        publishProgress(bitmap);
        // Runs filters 1 to 11, so after a full run the list holds 12 bitmaps with index 0
        // unfiltered.
        for (int i = 1; i < 12; i++) {
            org.a.l filter = FilterFactory.createFilter(activity, i);
            a_2 gpuImage = new a_2(activity);
            gpuImage.a(filter);
            gpuImage.a(bitmap);
            Bitmap result = gpuImage.c();
            // Each GPU image instance is released after use, as a new one is made for every
            // filter.
            gpuImage.b();
            // Progress after each filter lets the list show previews as they are ready.
            publishProgress(result);
        }
        return null;
    }

    @Override
    protected final void onProgressUpdate(Object[] objArr) {
        super.onProgressUpdate(objArr);
        // Runs on the UI thread, where the list and the adapter may be touched.
        ImageEditorActivity.filterBitmaps.add((Bitmap) objArr[0]);
        activity.filterAdapter.notifyDataSetChanged();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
