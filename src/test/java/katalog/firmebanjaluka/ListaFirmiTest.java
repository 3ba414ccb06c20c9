/*
 * Drives ListaFirmi against the catalog server that WithCatalog runs. It checks a category's firm
 * rows, an empty category, the drawer of categories online and offline, and the row logos. It also
 * checks ImageLoader's cache, its handling of stale downloads, and XMLParser.getValue on an absent
 * element.
 */
package katalog.firmebanjaluka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class ListaFirmiTest extends WithCatalog {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFirmsOfTheCategoryInTheCatalogsOrder() throws Exception {
        // Opened the way MainActivity opens it, with the category id and title as extras.
        ListaFirmi activity = openCategory("3", "Restorani");
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals("Restorani", activity.getActionBar().getTitle());
        // Two rows in the server's order for category 3; the non-ASCII letters of names and
        // addresses survive the download and parsing.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Restoran Žabac & Riba", text(list.getChildAt(0), R.id.imefirme));
        assertEquals("Obala Vrbasa 3", text(list.getChildAt(0), R.id.adresafirme));
        assertEquals("Ćevabdžinica Đurđevak", text(list.getChildAt(1), R.id.imefirme));
        assertEquals("Veselina Masleše 8", text(list.getChildAt(1), R.id.adresafirme));
        assertEquals("051 302 302", text(list.getChildAt(1), R.id.telefon));
    }

    @Test
    public void aCategoryWithoutFirmsGivesAnEmptyList() throws Exception {
        ListaFirmi activity = openCategory("2", "Apoteke");
        // Category 2 has no firms in the catalog data, so the list gets an adapter that is empty.
        assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void drawerListsTheCategoriesAndChoosingOneOpensIt() throws Exception {
        ListaFirmi activity = openCategory("3", "Restorani");
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        // populateItems lays out the drawer, so getChildAt returns its rows.
        shadowOf(drawer).populateItems();
        assertEquals(13, drawer.getAdapter().getCount());
        for (int i = 0; i < 13; i++) {
            assertEquals(ListaFirmi.category[i], text(drawer.getChildAt(i), R.id.title));
        }
        // Row 10 is the eleventh category, so the new screen gets id "11", and this screen
        // finishes.
        shadowOf(drawer).performItemClick(10);
        // The checks need the main looper's clock moved forward, so that work the click posts with
        // a delay of up to 200 ms has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListaFirmi.class.getName(), started.getComponent().getClassName());
        assertEquals("11", started.getStringExtra("id"));
        assertEquals("Hoteli", started.getStringExtra("naslovActionBar"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheDrawerOnlyAsksForAConnection() throws Exception {
        ListaFirmi activity = openCategory("3", "Restorani");
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connection check behind the drawer fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        shadowOf(drawer).populateItems();
        shadowOf(drawer).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Provjerite Vašu internet konekciju", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rowLogosComeFromTheCatalogOrStayNoImage() throws Exception {
        // In category 1, the first firm's logo is served and the second firm's logo never loads.
        ListaFirmi activity = openCategory("1", "Banke");
        ListView list = (ListView) activity.findViewById(R.id.list);
        final ImageView served = (ImageView) list.getChildAt(0).findViewById(R.id.logo_firme);
        ImageView missing = (ImageView) list.getChildAt(1).findViewById(R.id.logo_firme);
        waitFor(() -> showsServedLogo(served));
        // Gives the second row's failing download time to end and runs anything posted to the main
        // thread, so the check below sees the final state.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The failed download leaves the no_image placeholder that DisplayImage set.
        assertEquals(R.drawable.no_image, shadowOf(missing.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void imageLoaderReusesLoadedLogosAndDropsStaleOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageLoader loader = new ImageLoader(context);
        String logo = "http://www.catalog-host.example/sample/bl/image/thumb/logo.png";
        final ImageView first = new ImageView(context);
        // The first load runs on a background thread, so the test waits for it.
        loader.DisplayImage(logo, first);
        waitFor(() -> showsServedLogo(first));
        ImageView again = new ImageView(context);
        loader.DisplayImage(logo, again);
        // Checked without waiting, because a second view for the same url gets the cached bitmap
        // synchronously.
        assertTrue(showsServedLogo(again));

        ImageView recycled = new ImageView(context);
        // The server answers by path whatever the host, so this url returns the same logo file.
        loader.DisplayImage("http://catalog.example/sample/bl/image/logo.png", recycled);
        // The view is reused for a second url right away, so the first result is dropped. The
        // second url yields no bitmap, which leaves the placeholder.
        loader.DisplayImage("http://catalog.example/sample/bl/image/nema.png", recycled);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.no_image, shadowOf(recycled.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void getValueIsEmptyForAMissingElement() throws Exception {
        Element firma = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .newDocument().createElement("podaci");
        // getValue gives "" when the element has no child with that tag.
        assertEquals("", new XMLParser().getValue(firma, "telefon"));
    }
}
