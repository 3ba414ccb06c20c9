/*
 * Checks the favourites store through its own map keys: a saved firm comes back with every field,
 * and counting and deleting work by firm id.
 */
package katalog.firmebanjaluka;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InternaBazaTest {
    /**
     * Each test gets a new instance on a fresh Robolectric application, so the size checks assume
     * the store starts empty.
     */
    private final InternaBaza baza = new InternaBaza(RuntimeEnvironment.getApplication());

    private void unesi(String firmaid, String ime) {
        HashMap<String, String> firma = new HashMap<String, String>();
        firma.put("ime", ime);
        firma.put("adresa", "Obala Vrbasa 3");
        firma.put("telefon", "051 300 301");
        firma.put("lat", "44.7698");
        firma.put("lon", "17.1862");
        // The value stored under firmaid comes back through getIdfirme.
        firma.put("firmaid", firmaid);
        firma.put("link", "logo.png");
        baza.unesipodatak(firma);
    }

    @Test
    public void storedFirmComesBackWithEveryField() {
        // The name holds non-ASCII letters and an ampersand, to check that the text comes back
        // unchanged.
        unesi("301", "Restoran Žabac & Riba");
        List<InternaBazaBean> firme = baza.prikazipodatke();
        assertEquals(1, firme.size());
        InternaBazaBean f = firme.get(0);
        assertEquals("Restoran Žabac & Riba", f.getIme());
        assertEquals("Obala Vrbasa 3", f.getAdresa());
        assertEquals("051 300 301", f.getTelefon());
        assertEquals("44.7698", f.getLat());
        assertEquals("17.1862", f.getLon());
        assertEquals("301", f.getIdfirme());
        assertEquals("logo.png", f.getLink());
    }

    @Test
    public void countsAndDeletesByFirmId() {
        unesi("301", "A");
        // The same firm is stored twice on purpose: the store keeps both copies, so firmaubazi
        // counts 2.
        unesi("301", "A");
        unesi("101", "B");
        assertEquals(2, baza.firmaubazi("301"));
        assertEquals(0, baza.firmaubazi("999"));
        // Deleting by id removes both copies of 301 and leaves 101, so exactly one row remains.
        baza.obrisifirmu("301");
        assertEquals(0, baza.firmaubazi("301"));
        List<InternaBazaBean> firme = baza.prikazipodatke();
        assertEquals(1, firme.size());
        assertEquals("101", firme.get(0).getIdfirme());
    }
}
