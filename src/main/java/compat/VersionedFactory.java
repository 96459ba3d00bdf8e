package compat;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class VersionedFactory extends JDK7PlatformImplementations {

    @Override
    public Random defaultPlatformRandom() {
        Integer sdkInt = SdkVersion.sdkInt;
        // Below API 24 the other implementation is used; an unknown SDK counts as new enough.
        if (sdkInt == null || sdkInt >= 24) {
            return new PlatformThreadLocalRandom();
        } else {
            return new FallbackThreadLocalRandom();
        }
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer parsedVersion = null;
            try {
                // Reflection lets this class load where android.os.Build is absent; any failure,
                // including a missing field, leaves the version null.
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object sdkIntObject = versionClass.getField("SDK_INT").get(null);
                if (sdkIntObject instanceof Integer) {
                    parsedVersion = (Integer) sdkIntObject;
                }
            } catch (Throwable ignored) {
                // The version stays unknown when the lookup fails.
            }

            // A non-positive SDK_INT is stored as null, so defaultPlatformRandom() treats it as unknown and picks the
            // newer implementation.
            sdkInt = (parsedVersion != null && parsedVersion > 0) ? parsedVersion : null;
        }
    }
}
