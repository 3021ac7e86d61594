/*
 * Robolectric tests of the manual analysis screen, opened from the main screen's manual analysis
 * button. The doldur helper types the same eight goal totals each time, so the tests can check the
 * predicted score and bands, the error on an empty field, and when the interstitial appears. The
 * button toggles between analysing and clearing, which is why the ad test fills the fields only
 * before every other click. Results and cleared inputs are read through AnalizEkraniTest.text.
 */
package com.privavel.iddaaskoranaliz;

import static com.privavel.iddaaskoranaliz.AnaEkran.*;
import static com.privavel.iddaaskoranaliz.AnalizEkraniTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ManuelAnalizTest {
    @Rule
    public TestSunucu sunucu = new TestSunucu();

    /**
     * Starts the main screen with empty bulletins, presses the manual analysis button and returns
     * the activity that click opened, through acilan.
     */
    private ManuelAnalizActivity ac() {
        MainActivity main = baslat(sunucu, "", "");
        main.findViewById(R.id.fragment_football_button_manuelanaliz).performClick();
        return acilan(main, ManuelAnalizActivity.class);
    }

    /** Home 10-5 in 5 matches (first half 5-0), away 5-5 (0-5). */
    private static void doldur(ManuelAnalizActivity analiz) {
        // Ids and goals are paired by index: home scored, conceded, first-half scored and
        // first-half conceded, then the same four for away.
        int[] ids = {R.id.manuelAnaliz_home_attigiGol, R.id.manuelAnaliz_home_yedigiGol, R.id.manuelAnaliz_home_ilkyariAttigiGol,
                R.id.manuelAnaliz_home_ilkyariYedigiGol, R.id.manuelAnaliz_away_attigiGol, R.id.manuelAnaliz_away_yedigiGol,
                R.id.manuelAnaliz_away_ilkyariAttigiGol, R.id.manuelAnaliz_away_ilkyariYedigiGol};
        String[] goals = {"10", "5", "5", "0", "5", "5", "0", "5"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) analiz.findViewById(ids[i])).setText(goals[i]);
        }
    }

    @Test
    public void fiveMatchesGiveThePredictionAndTheButtonClearsIt() {
        ManuelAnalizActivity analiz = ac();
        doldur(analiz);
        View button = analiz.findViewById(R.id.manuelAnaliz_button_analiz_Yap);
        // Over five matches these totals are the same as ManuelAnalizRepoTest's first case, which
        // predicts 2-1, ÜST and VAR.
        button.performClick();
        assertEquals("2", text(analiz, R.id.manuelAnaliz_home_skor));
        assertEquals("1", text(analiz, R.id.manuelAnaliz_away_skor));
        assertEquals("ÜST", text(analiz, R.id.manuelAnaliz_altust_tahmin));
        assertEquals("VAR", text(analiz, R.id.manuelAnaliz_kg_tahmin));
        assertEquals(View.VISIBLE, analiz.findViewById(R.id.manuelAnaliz_sonucAlani).getVisibility());
        // After an analysis the button becomes a clear button; the second click restores its label
        // and empties the inputs.
        assertEquals("Temizle", text(analiz, R.id.manuelAnaliz_button_analiz_Yap));

        button.performClick();
        assertEquals("Analiz Yap", text(analiz, R.id.manuelAnaliz_button_analiz_Yap));
        assertNull(text(analiz, R.id.manuelAnaliz_home_attigiGol));
    }

    @Test
    public void anEmptyRequiredFieldIsFlaggedAndNothingIsComputed() {
        ManuelAnalizActivity analiz = ac();
        doldur(analiz);
        ((TextView) analiz.findViewById(R.id.manuelAnaliz_away_yedigiGol)).setText("");
        analiz.findViewById(R.id.manuelAnaliz_button_analiz_Yap).performClick();
        assertEquals("Lütfen gol sayısını girin", ((TextView) analiz.findViewById(R.id.manuelAnaliz_away_yedigiGol)).getError().toString());
        assertNull(text(analiz, R.id.manuelAnaliz_home_skor));
        assertEquals(View.GONE, analiz.findViewById(R.id.manuelAnaliz_sonucAlani).getVisibility());
    }

    @Test
    public void theInterstitialShowsOnTheAnalysisWhoseCountEndsInFour() throws Exception {
        // AD_COUNT is static, set here with a null target; putting it at 0 makes the count of
        // clicks start from a known value.
        java.lang.reflect.Field count = ManuelAnalizActivity.class.getDeclaredField("AD_COUNT");
        count.setAccessible(true);
        count.setInt(null, 0);
        ManuelAnalizActivity analiz = ac();
        View button = analiz.findViewById(R.id.manuelAnaliz_button_analiz_Yap);
        // The dialogs already shown are taken as the baseline, so only dialogs opened by these
        // clicks are counted.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Clicks run analyse, clear, analyse: the fields are filled only before odd clicks because
        // each even click empties them.
        for (int i = 1; i <= 3; i++) {
            if (i % 2 == 1) {
                doldur(analiz);
            }
            button.performClick();
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        button.performClick();
        // The fourth click must add exactly one dialog, and that dialog must have a content view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }
}
