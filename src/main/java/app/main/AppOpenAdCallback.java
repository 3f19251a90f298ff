package app.main;

import com.ixvinex.slowandfastmotion.AppOpenManager;

public class AppOpenAdCallback
        extends d.e.b.b.a.l
{

    public final AppOpenManager appManager;

    public AppOpenAdCallback(final AppOpenManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void b(
            final
            d.e.b.b.a.a error)
    {
    }

    @Override
    public void c() {
        // Static flag, shared with every other user of AppOpenManager.
        AppOpenManager.isShowingAd = true;
    }

    /**
     * The used ad is dropped and the flag cleared before the next ad is loaded.
     */
    @Override
    public void a() {
        this.appManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.appManager.loadAd();
    }
}
