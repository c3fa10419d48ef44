package consent;

/**
 * Stand-in for the ad SDK's consent setup (not served): there is nothing to set up here.
 */
public class ConsentManager {
    public static void init() {
    }
}
