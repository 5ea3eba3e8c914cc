package com.tad;

/**
 * Build flavour flags; this is the oppo build.
 */
public class IdUtils {
    /**
     * Not final, so it can be reassigned at run time.
     */
    public static boolean isVivo = false;
}
