/*
 * Checks that every mediation adapter's Manifest holds one and the same C2D_MESSAGE permission
 * string, and that this string is a dotted package name followed by .permission.C2D_MESSAGE.
 */
package com.fyber.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ManifestTest {
    @Test
    public void allAdaptersGiveTheAppsC2dMessagePermission() {
        String[] copies = {
            com.fyber.mediation.adcolony.Manifest.permission.C2D_MESSAGE,
            com.fyber.mediation.admob.Manifest.permission.C2D_MESSAGE,
            com.fyber.mediation.applovin.Manifest.permission.C2D_MESSAGE,
            com.fyber.mediation.chartboost.Manifest.permission.C2D_MESSAGE,
            com.fyber.mediation.unityads.Manifest.permission.C2D_MESSAGE,
            com.fyber.mediation.vungle.Manifest.permission.C2D_MESSAGE,
        };
        // Comparing each copy with the first fails on any single differing adapter.
        for (String copy : copies) {
            assertEquals(copies[0], copy);
        }
        String suffix = ".permission.C2D_MESSAGE";
        assertTrue(copies[0], copies[0].endsWith(suffix));
        // Stripping the suffix leaves the package, which the regex requires to have at least two
        // dot-separated identifiers, so "app.x" passes while "app" or "1a.b" fails.
        String appPackage = copies[0].substring(0, copies[0].length() - suffix.length());
        assertTrue(copies[0], appPackage.matches("[a-zA-Z_]\\w*(\\.[a-zA-Z_]\\w*)+"));
    }
}
