/*
 * Checks whether the installed Play Store package is new enough for the Install Referrer flow,
 * using the app config taken from a NetworkClient. Any failure, whether the package info provider
 * is missing or the lookup throws, is logged and yields false.
 */
package app.measurement;

import wrappers.PackageInfoProvider;
import wrappers.PackageInfoProviders;

public final class PlayStoreVersionChecker {
    public final AppConfig app;
    public PlayStoreVersionChecker(NetworkClient client) {
        super();

        this.app = client.app;
    }

    public final boolean isPlayStoreCompatible() {
        AppConfig app = this.app;

        try {
            PackageInfoProvider provider = PackageInfoProviders.from(app.context);
            if(provider == null) {
                Logger logger = app.logger;
                AppConfig.ensureInitialized(logger);
                logger.error.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }

            // The result is true only when the returned versionCode reaches the fixed threshold.
            return provider.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
        } catch(Exception e) {
            Logger logger = app.logger;
            AppConfig.ensureInitialized(logger);
            logger.error.logWithValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
