/*
 * Runs a MARK6 draw through admin commands and checks the CommonBallInfo card after each refresh
 * from a fetched snapshot. The card should show show_drawing_state_ly while the draw runs and hide
 * it afterwards. The view is looked up only once, so ReFreshData has to change that same view.
 */
package hk.dorvira.hkm6.widget.homePageDetail;

import android.app.Activity;
import android.view.View;


import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The ball card of the detail pages shows the drawing state only while a draw runs. */
public class CommonBallInfoTest extends InstalledAppTestBase {

    @Test
    public void drawingStateShowsOnlyWhileTheDrawRuns() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonBallInfo card = new CommonBallInfo(activity);
        View drawing = card.findViewById(R.id.show_drawing_state_ly);
        admin("start", "MARK6");
        try {
            fetchSnapshot();
            card.setDxax_pojo(snapshot(), "LIU_HE_CHAI");
            card.ReFreshData();
            assertEquals(View.VISIBLE, drawing.getVisibility());
        } finally {
            // Seven ball commands, one for each Mark Six number including the special, run in
            // finally so the draw is ended even when the first assertion fails.
            for (int i = 0; i < 7; i++) admin("ball", "MARK6");
        }
        fetchSnapshot();
        card.setDxax_pojo(snapshot(), "LIU_HE_CHAI");
        card.ReFreshData();
        assertEquals(View.GONE, drawing.getVisibility());
    }
}
