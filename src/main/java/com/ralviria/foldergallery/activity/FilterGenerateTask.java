/*
 * Builds filter previews off the UI thread. The unfiltered bitmap is published first, and then
 * filters 1 to 11 are each applied to it with a new GPUImage and their results are published.
 * onProgressUpdate appends each bitmap to the activity's static filterBitmaps list in that order
 * and refreshes the filter adapter, so the original comes before every filtered version.
 */
package com.ralviria.foldergallery.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.ralviria.foldergallery.util.FilterFactory;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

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
        // The upper bound is exclusive, so 11 filtered bitmaps follow the original, which makes
        // twelve additions per run.
        for (int i = 1; i < 12; i++) {
            GPUImageFilter filter = FilterFactory.createFilter(activity, i);
            GPUImage gpuImage = new GPUImage(activity);
            gpuImage.setFilter(filter);
            gpuImage.setImage(bitmap);
            Bitmap result = gpuImage.getBitmapWithFilterApplied();
            // Each GPUImage is built for one filter and dropped, and its image is deleted once the
            // filtered bitmap has been read back.
            gpuImage.deleteImage();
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
