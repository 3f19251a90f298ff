package app.model;

/**
 * One saved video in the creations list.
 */
public class VideoItem {
    public String path;
}
