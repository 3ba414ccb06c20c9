/*
 * Base for tests that need the catalog server. It starts CatalogServer once before a test class
 * and stops it afterwards. waitFor runs the main looper's posted work while background downloads
 * go on, and the other helpers open a category and recognise the logo that the server returns.
 */
package katalog.firmebanjaluka;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import catalogstub.CatalogServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the catalog stand-in for a test class, and waits for the app's background work. */
public abstract class WithCatalog {
    /**
     * Static because JUnit's class-level hooks are static; all tests of a class share one server.
     */
    private static CatalogServer catalog;

    @BeforeClass
    public static void startCatalog() throws Exception {
        catalog = CatalogServer.start();
    }

    @AfterClass
    public static void stopCatalog() {
        catalog.stop();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs what background threads have posted to the main looper, such as ImageLoader's
            // results, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test with "timed out" once ten seconds pass without the condition holding;
            // the short sleep lets background threads progress between checks.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** ListaFirmi as the app starts it, with its list loaded and laid out. */
    static ListaFirmi openCategory(String id, String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListaFirmi.class)
                .putExtra("id", id).putExtra("naslovActionBar", name);
        final ListaFirmi activity = Robolectric.buildActivity(ListaFirmi.class, intent).setup().get();
        // Waits until the list has an adapter, so callers see the firms from the server rather
        // than a list that is not yet filled.
        waitFor(() -> ((ListView) activity.findViewById(R.id.list)).getAdapter() != null);
        shadowOf((ListView) activity.findViewById(R.id.list)).populateItems();
        return activity;
    }

    static final Bitmap SERVED_LOGO =
            BitmapFactory.decodeFile(new File(CatalogServer.DATA, "images/logo.png").getPath());

    static boolean showsServedLogo(ImageView view) {
        // True only for a bitmap drawable whose pixels match SERVED_LOGO; the no_image placeholder
        // fails this check.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(SERVED_LOGO);
    }
}
