package brandconfig;

/** The brand's identity, fixed at build time. */
public class BrandConfig {

    /**
     * Always true here, so isSingleApp() reports a one-state app.
     */
    public boolean isStandAloneApp() { return true; }

    public String getProduct() { return "sports"; }

    public String getBrandName() { return "Borgata"; }
}
