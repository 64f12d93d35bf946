package com.ralviria.foldergallery.util;

/**
 * The song list's helper, which SongListAdapter only keeps: a type with no members.
 */
public interface SongListHelper {
}
