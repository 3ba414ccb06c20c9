/*
 * Checks MainActivity's category list, the tap that opens a category and the favourites menu item,
 * on an activity that Robolectric creates, starts and resumes.
 */
package katalog.firmebanjaluka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A field initialiser, so every test method gets its own newly set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ListView list = (ListView) activity.findViewById(R.id.list);

    @Test
    public void listsTheCategoriesByNameAndIcon() {
        // The rows exist as child views only after populateItems lays out the list.
        shadowOf(list).populateItems();
        assertEquals(13, list.getAdapter().getCount());
        for (int i = 0; i < 13; i++) {
            View row = list.getChildAt(i);
            assertEquals(ListaFirmi.category[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            ImageView icon = (ImageView) row.findViewById(R.id.list_image);
            // The icon must come from the slika entry at the same index as the category name.
            assertEquals(ListaFirmi.slika[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aCategoryOpensItsFirms() {
        shadowOf(list).populateItems();
        // Row 5 sends id "6" and its category's name as the title; Robolectric records the started
        // intent instead of running it.
        shadowOf(list).performItemClick(5);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListaFirmi.class.getName(), started.getComponent().getClassName());
        assertEquals("6", started.getStringExtra("id"));
        assertEquals("Tehnički pregled", started.getStringExtra("naslovActionBar"));
    }

    @Test
    public void theMenuOpensTheFavourites() {
        // clickMenuItem passes the omiljene item to the activity's onOptionsItemSelected.
        shadowOf(activity).clickMenuItem(R.id.omiljene);
        assertEquals(OmiljeneFirme.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
