/*
 * Follows one firm from its row in ListaFirmi to SviPodacioFirmi and checks its details and logo.
 * It also covers adding and removing the firm as a favourite, opening saved favourites from
 * OmiljeneFirme, deleting one through the context menu, and the map screen. Finally it checks that
 * RiverFragment inflates its layout.
 */
package katalog.firmebanjaluka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SviPodacioFirmiTest extends WithCatalog {
    /** The intent that a tap on row 0 of category 3 sends. */
    private static Intent tapFirstRestaurant() throws Exception {
        // The first row of category 3 is the firm with id 301, the id that the favourite checks
        // below count.
        ListaFirmi lista = openCategory("3", "Restorani");
        ListView list = (ListView) lista.findViewById(R.id.list);
        shadowOf(list).performItemClick(0);
        // The tap's intent is recorded, and tests reuse it to open the details screen as often as
        // they need.
        return shadowOf(lista).getNextStartedActivity();
    }

    private static SviPodacioFirmi open(Intent intent) {
        // setup runs create, start and resume, so the screen is showing when this returns.
        return Robolectric.buildActivity(SviPodacioFirmi.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tappingAFirmShowsItsDetailsAndLogo() throws Exception {
        final SviPodacioFirmi details = open(tapFirstRestaurant());
        assertEquals("Restoran Žabac & Riba", text(details, R.id.imefirme));
        assertEquals("Obala Vrbasa 3", text(details, R.id.adresafirme));
        assertEquals("051 300 301", text(details, R.id.telefonfirme));
        assertEquals("Restoran Žabac & Riba", details.getActionBar().getTitle());
        // The logo loads in the background, so the test waits until the served image is in place.
        waitFor(() -> showsServedLogo((ImageView) details.findViewById(R.id.logo_firme)));
    }

    @Test
    public void addingAndRemovingAFavourite() throws Exception {
        Intent firma = tapFirstRestaurant();
        InternaBaza baza = new InternaBaza(RuntimeEnvironment.getApplication());
        // Both screens open before anything is saved, so both start with the add button showing.
        SviPodacioFirmi details = open(firma);
        SviPodacioFirmi second = open(firma);
        assertTrue(shown(details, R.id.favorite) && !shown(details, R.id.unfavorite));

        details.findViewById(R.id.favorite).performClick();
        assertEquals("Dodali ste firmu u omiljene firme.", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown(details, R.id.favorite) && shown(details, R.id.unfavorite));
        assertEquals("Restoran Žabac & Riba", baza.prikazipodatke().get(0).getIme());

        // The second screen still shows the add button, so this click reaches the store's
        // duplicate check: the click is refused and the count stays 1.
        second.findViewById(R.id.favorite).performClick();
        assertEquals("Firma vec postoji u bazi", ShadowToast.getTextOfLatestToast());
        assertEquals(1, baza.firmaubazi("301"));

        // A screen opened after saving shows the remove button from the start.
        SviPodacioFirmi reopened = open(firma);
        assertTrue(!shown(reopened, R.id.favorite) && shown(reopened, R.id.unfavorite));
        reopened.findViewById(R.id.unfavorite).performClick();
        assertEquals("Firma nije više omiljena.", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(reopened, R.id.favorite) && !shown(reopened, R.id.unfavorite));
        assertEquals(0, baza.firmaubazi("301"));
    }

    private static OmiljeneFirme favouritesOfTwo() {
        InternaBaza baza = new InternaBaza(RuntimeEnvironment.getApplication());
        // Saves ids 101 and 301 in that order, and the favourites list shows them in that order.
        for (String[] f : new String[][] {{"101", "Štedna banka Krajina"}, {"301", "Restoran Žabac & Riba"}}) {
            HashMap<String, String> firma = new HashMap<String, String>();
            firma.put("firmaid", f[0]);
            firma.put("ime", f[1]);
            firma.put("adresa", "Adresa " + f[0]);
            firma.put("telefon", "051 " + f[0]);
            firma.put("lat", "44.77");
            firma.put("lon", "17.19");
            firma.put("link", "logo.png");
            baza.unesipodatak(firma);
        }
        OmiljeneFirme activity = Robolectric.buildActivity(OmiljeneFirme.class).setup().get();
        // Lays out the rows so tests can click and read them.
        shadowOf((ListView) activity.findViewById(R.id.list)).populateItems();
        return activity;
    }

    @Test
    public void aFavouriteOpensItsDetails() {
        OmiljeneFirme activity = favouritesOfTwo();
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second saved firm, 301, so the details screen shows the values stored for
        // it rather than the catalog's.
        shadowOf(list).performItemClick(1);
        SviPodacioFirmi details = open(shadowOf(activity).getNextStartedActivity());
        assertEquals("Restoran Žabac & Riba", text(details, R.id.imefirme));
        assertEquals("Adresa 301", text(details, R.id.adresafirme));
        assertEquals("051 301", text(details, R.id.telefonfirme));
        // The remove button shows because 301 is in the store.
        assertTrue(shown(details, R.id.unfavorite));
    }

    @Test
    public void theContextMenuDeletesTheFavourite() {
        OmiljeneFirme activity = favouritesOfTwo();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // A long press opens the context menu as a dialog; item 0 deletes the pressed favourite,
        // here 101.
        list.getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(0);
        // The screen reloads by finishing and starting itself again, so the test builds the next
        // OmiljeneFirme from the intent it started.
        assertTrue(activity.isFinishing());
        OmiljeneFirme reloaded = Robolectric.buildActivity(OmiljeneFirme.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView rows = (ListView) reloaded.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getCount());
        shadowOf(rows).populateItems();
        // Only 301 remains, read from the row's id field.
        assertEquals("301", ((TextView) rows.getChildAt(0).findViewById(R.id.id)).getText().toString());
    }

    @Test
    public void theMapButtonPinsTheFirm() throws Exception {
        SviPodacioFirmi details = open(tapFirstRestaurant());
        // The map button starts the map screen; the test builds FirmeGooglemap from the intent it
        // sent.
        details.findViewById(R.id.googlemap).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        FirmeGooglemap mapa = Robolectric.buildActivity(FirmeGooglemap.class, intent).setup().get();
        GoogleMap map = ((MapFragment) mapa.getFragmentManager().findFragmentById(R.id.map)).getMap();
        // One marker, titled with the firm's name, at the firm's coordinates read exactly (delta
        // 0); the camera centres on the marker at zoom 18.
        assertEquals(1, map.getMarkers().size());
        assertEquals("Restoran Žabac & Riba", map.getMarkers().get(0).getTitle());
        assertEquals(44.7698, map.getMarkers().get(0).getPosition().latitude, 0);
        assertEquals(17.1862, map.getMarkers().get(0).getPosition().longitude, 0);
        assertEquals(44.7698, map.getCameraTarget().latitude, 0);
        assertEquals(17.1862, map.getCameraTarget().longitude, 0);
        assertEquals(18f, map.getCameraZoom(), 0);
    }

    @Test
    public void riverFragmentShowsItsLayout() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RiverFragment fragment = new RiverFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("position", 2);
        fragment.setArguments(arguments);
        // commitNow adds the fragment synchronously, so getView is already set on the next line.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The root of the fragment's view is the tv_content view.
        assertEquals(R.id.tv_content, fragment.getView().getId());
    }
}
