package com.ralviria.foldergallery.view;

/** Marks a listener of the song editor's views; it declares no methods. */
public interface EditViewListener {
}
