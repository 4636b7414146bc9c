package fenrinor.glow;

/** The build's constants (Gradle generates this class in an Android build). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "fenrinor.glow";
    public static final String VERSION_NAME = "1.0.0";
}
