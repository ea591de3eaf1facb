package app.ads3;

/**
 * Stand-in for the Chartboost SDK's ad type (named app.ads3.AdTypeTraits in this code): its name,
 * load and show paths, and the two values the SDK copy passes on.
 */
public abstract class AdTypeTraits {
    public final String name;
    public final String loadPath;
    public final String showPath;
    public final boolean flag;
    public final int mask;

    public AdTypeTraits(String name, String loadPath, String showPath, boolean flag, int mask) {
        this.name = name;
        this.loadPath = loadPath;
        this.showPath = showPath;
        this.flag = flag;
        this.mask = mask;
    }
}
