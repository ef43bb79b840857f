/*
 * Drives DelhiBTType for a new player with market "9" stored in the session. Its grid loads two
 * Delhi bet types, and tapping Jodi stores bet type "13" and starts DelhiPlyScreenActivity. Back
 * starts MainActivity and finishes the type screen. The started intent is replayed to build the
 * play screen, whose title names the chosen game and market rules.
 */
package com.lorsalin.matka.GameArea.GaliDisabar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.matka.Dashboard.MainActivity;
import com.lorsalin.matka.R;
import com.lorsalin.matka.TestSupport;
import com.lorsalin.matka.session.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DelhiBTType's grid of Delhi bet types -> DelhiPlyScreenActivity; back -> MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DelhiBTTypeTest {

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void betTypeOpensPlayScreenAndBackOpensDashboard() throws Exception {
        TestSupport.backend();
        Session session = TestSupport.newPlayer();
        session.setMarketId("9");
        DelhiBTType types = Robolectric.buildActivity(DelhiBTType.class).setup().get();
        assertEquals("Select Game Types", ((TextView) types.findViewById(R.id.title)).getText().toString());
        RecyclerView grid = types.findViewById(R.id.rec_game_type);
        // The grid fills only after its server call answers, so the test polls until both rows are
        // laid out.
        TestSupport.waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Andar Bahar", ((TextView) grid.getChildAt(0).findViewById(R.id.title_game_type)).getText().toString());
        assertEquals("Jodi", ((TextView) grid.getChildAt(1).findViewById(R.id.title_game_type)).getText().toString());

        // Row 1 is Jodi, so the stored bet type id checked next becomes "13".
        grid.getChildAt(1).findViewById(R.id.game_type).performClick();
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(DelhiPlyScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", session.getBetTypeId());
        // Built from the captured intent, so the play screen receives exactly what DelhiBTType
        // started it with.
        DelhiPlyScreenActivity play = Robolectric.buildActivity(DelhiPlyScreenActivity.class, next).setup().get();
        // The expected title is matched character for character, spacing included.
        assertEquals("You are playing Jodi Game InIn Jodi  Andar Bahar Not Allowed Market ",
                ((TextView) play.findViewById(R.id.title)).getText().toString());

        types.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(types).getNextStartedActivity().getComponent().getClassName());
        assertTrue(types.isFinishing());
    }
}
