/*
 * Implements EditViewListener without declaring any methods of its own, and keeps two song editor
 * references.
 */
package com.ralviria.foldergallery.activity;

import com.ralviria.foldergallery.view.EditViewListener;

final class SongEditCallback implements EditViewListener {
    final SongEditActivity editor;
    final SongEditActivity activity;

    SongEditCallback(SongEditActivity activity, SongEditActivity editor) {
        this.activity = activity;
        this.editor = editor;
    }
}
