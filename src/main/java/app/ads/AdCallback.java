package app.ads;

/**
 * What an ad loader runs once its ad is over, or at once when it has none.
 */
public interface AdCallback {
}
