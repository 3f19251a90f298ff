package app.loader;

public interface VideoLoadListener {
    void onLoaded(e.a.a.a.j mediaSource);
}
