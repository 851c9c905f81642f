/*
 * Prints the admob adapter's C2D_MESSAGE permission string, then three AdsAttrs attribute ids,
 * each looked up by its styleable index into the AdsAttrs array.
 */
import com.google.android.gms.ads.R;

/** A caller of the library: reads the permission name and the AdsAttrs ids. */
public class ShowConstants {
    public static void main(String[] args) {
        System.out.println("C2D_MESSAGE permission: " + com.fyber.mediation.admob.Manifest.permission.C2D_MESSAGE);
        int[] adsAttrs = R.styleable.AdsAttrs;
        // %08x pads each id to eight hex digits, so the top byte always shows.
        System.out.printf("AdsAttrs_adSize   -> 0x%08x%n", adsAttrs[R.styleable.AdsAttrs_adSize]);
        System.out.printf("AdsAttrs_adSizes  -> 0x%08x%n", adsAttrs[R.styleable.AdsAttrs_adSizes]);
        System.out.printf("AdsAttrs_adUnitId -> 0x%08x%n", adsAttrs[R.styleable.AdsAttrs_adUnitId]);
    }
}
