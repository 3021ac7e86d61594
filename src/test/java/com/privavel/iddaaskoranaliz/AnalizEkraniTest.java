/*
 * Robolectric tests of the football and basketball analysis screens. Each test writes the
 * statistics response for the match, starts the main screen with one event, clicks its row and
 * launches the analysis activity that the click started. It then waits for the computed text
 * before asserting. Besides the shown totals and predictions, the tests check that an analysis
 * costs one of the first start's 10 tickets and that a screen closed for lack of data costs none.
 * The suspended-players dialog and the stored match count are covered as well.
 */
package com.privavel.iddaaskoranaliz;

import static com.privavel.iddaaskoranaliz.AnaEkran.*;
import static com.privavel.iddaaskoranaliz.Repository.AnalizVerisi.birincil;
import static com.privavel.iddaaskoranaliz.Repository.AnalizVerisi.rows;
import static com.privavel.iddaaskoranaliz.TestSunucu.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.privavel.iddaaskoranaliz.Repository.AccountRepo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnalizEkraniTest {
    /**
     * Serves event 1 of sid 1 as built by futbol(1, ...); the basketball test uses 2/7/20 for sid
     * 2 and event 7.
     */
    static final String ANALIZ = "https://statisticsv2.iddaa.com/statistics/lastmatches/1/1/20";

    @Rule
    public TestSunucu sunucu = new TestSunucu();

    /** Opens the analysis of the only football match, whose home side averages 2-1 (first half 1-0), away 1-1 (0-1). */
    private FootballAnalizActivity futbolAnalizi() {
        sunucu.yaz(ANALIZ, birincil(rows(10, 2, 1, 1, 0), rows(10, 1, 1, 0, 1)));
        MainActivity main = baslat(sunucu, futbol(1, "Ev", "Konuk", 2, 3, 4, 1.9, 1.8), "");
        RecyclerView list = main.findViewById(R.id.fragment_football_recyclerview);
        satirlar(list, 1);
        list.getChildAt(0).performClick();
        FootballAnalizActivity analiz = acilan(main, FootballAnalizActivity.class);
        // The home score is filled in only once the analysis has run, and text gives null while a
        // view is empty, so this call waits for the result.
        bekle(() -> text(analiz, R.id.football_analiz_activity_textview_evsahibi_skor));
        return analiz;
    }

    @Test
    public void footballAnalysisShowsTotalsAndPredictionAndChargesOneTicket() {
        FootballAnalizActivity analiz = futbolAnalizi();
        assertEquals("Ev", text(analiz, R.id.football_analiz_activity_textview_evsahibi));
        assertEquals("10", text(analiz, R.id.football_analiz_activity_edt_evsahibi_attigigol));
        assertEquals("5", text(analiz, R.id.football_analiz_activity_edt_misafir_yedigigol));
        assertEquals("2", text(analiz, R.id.football_analiz_activity_textview_evsahibi_skor));
        assertEquals("1", text(analiz, R.id.football_analiz_activity_textview_misafir_skor));
        assertEquals("ÜST", text(analiz, R.id.football_analiz_activity_textview_altust_tahmin));
        // The over/under and both-teams percentages are checked as ranges, 50 to 60 and 65 to 75,
        // not as exact values.
        assertTrue(text(analiz, R.id.football_analiz_activity_textview_altust_tahmin_oran).matches("(5\\d|60)%"));
        assertEquals("VAR", text(analiz, R.id.football_analiz_activity_textview_kg_tahmin));
        assertTrue(text(analiz, R.id.football_analiz_activity_textview_kg_tahmin_oran).matches("(6[5-9]|7[0-5])%"));
        // One ticket is charged: the first start's 10 minus 1 leaves 9.
        assertEquals(9, new AccountRepo(RuntimeEnvironment.getApplication()).getToplamTicket());
    }

    @Test
    public void suspendedPlayersLowerASidesGoalsButNotBelowZero() {
        FootballAnalizActivity analiz = futbolAnalizi();
        // Enters 4 in the dialog opened from the home side.
        cezaliSakat(analiz, "4");
        // Home scored 6 in 5: (1.2 + 1) * ((1.2 / 2.2 + 1 / 2) / 2) = 1.15.
        bekle(() -> text(analiz, R.id.football_analiz_activity_edt_evsahibi_attigigol).equals("6") ? analiz : null);
        assertEquals("1", text(analiz, R.id.football_analiz_activity_textview_evsahibi_skor));

        // 7 is more than the 6 home goals that remain, so the input is refused with the toast and
        // the total stays at 6.
        cezaliSakat(analiz, "7");
        assertEquals("Cezalı/sakat oyuncuların gol sayısı takımın gol sayısından büyük olamaz", ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(analiz, R.id.football_analiz_activity_edt_evsahibi_attigigol));
    }

    private static void cezaliSakat(Activity analiz, String goals) {
        // Clicking the home team's name opens the dialog, which is then fetched as the latest
        // dialog shown.
        analiz.findViewById(R.id.football_analiz_activity_textview_evsahibi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.suspenddialog_edittext)).setText(goals);
        dialog.findViewById(R.id.suspenddialog_button_positive).performClick();
    }

    @Test
    public void noDataFromEitherSourceClosesTheScreenWithAToast() {
        // No lastmatches response is written in this test, and this statistics URL answers with
        // code 404, so neither gives data.
        sunucu.yaz("https://www.bilyoner.com/api/mobile/match-card/1/statistics", "{'status':{'code':404}}");
        MainActivity main = baslat(sunucu, futbol(1, "Ev", "Konuk", 2, 3, 4, 1.9, 1.8), "");
        RecyclerView list = main.findViewById(R.id.fragment_football_recyclerview);
        satirlar(list, 1);
        list.getChildAt(0).performClick();
        FootballAnalizActivity analiz = acilan(main, FootballAnalizActivity.class);
        // Instead of showing a result, the screen finishes itself, and the wait ends once
        // isFinishing is true.
        bekle(() -> analiz.isFinishing() ? analiz : null);
        assertEquals("Bu maç için yeterli veri yok, maç iptal olmuş olabilir", ShadowToast.getTextOfLatestToast());
        // The count stays at 10, so a screen closed without data charges nothing.
        assertEquals(10, new AccountRepo(RuntimeEnvironment.getApplication()).getToplamTicket());
    }

    @Test
    public void theChosenMatchCountIsStoredAndSummedByTheNextAnalysis() {
        sunucu.yaz(ANALIZ, birincil(rows(10, 2, 1, 1, 0), rows(10, 1, 1, 0, 1)));
        MainActivity main = baslat(sunucu, futbol(1, "Ev", "Konuk", 2, 3, 4, 1.9, 1.8), "");
        // The match-count button opens a spinner dialog. Picking position 5 and confirming stores
        // 5 under MATCH_COUNT.
        main.findViewById(R.id.fragment_football_button_macsayisi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.customdialog_Spinner)).setSelection(5);
        dialog.findViewById(R.id.customdialog_button_positive).performClick();
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(main).getInt("MATCH_COUNT", 2));

        RecyclerView list = main.findViewById(R.id.fragment_football_recyclerview);
        satirlar(list, 1);
        list.getChildAt(0).performClick();
        FootballAnalizActivity analiz = acilan(main, FootballAnalizActivity.class);
        // The next analysis uses the stored count. With the same data and no stored count the home
        // total is 10, so here it differs.
        assertEquals("16", bekle(() -> text(analiz, R.id.football_analiz_activity_edt_evsahibi_attigigol)));
    }

    @Test
    public void basketballAnalysisShowsItsTotalsAndPredictedScore() {
        // The path is built from sid 2 and event 7 of the basketball event below.
        sunucu.yaz("https://statisticsv2.iddaa.com/statistics/lastmatches/2/7/20",
                birincil(rows(5, 80, 80, 35, 30), rows(5, 80, 80, 30, 35)));
        // The football bulletin is empty, so the only row is on the basketball page.
        MainActivity main = baslat(sunucu, "", "{'i':7,'sid':2,'hn':'Efes','an':'Fenerbahçe','m':[]}");
        ((ViewPager2) main.findViewById(R.id.anaekran_viewPager2)).setCurrentItem(1, false);
        RecyclerView list = bekle(() -> main.findViewById(R.id.fragment_basket_recyclerview));
        satirlar(list, 1);
        list.getChildAt(0).performClick();
        BasketAnalizActivity analiz = acilan(main, BasketAnalizActivity.class);
        // Full time (400 + 400) / 10 = 80 each; home's first half (175 + 175) / 5 = 70 adds 5.
        assertEquals("85", bekle(() -> text(analiz, R.id.basketAnaliz_result_home_skor)));
        assertEquals("80", text(analiz, R.id.basketAnaliz_result_away_skor));
        assertEquals("400", text(analiz, R.id.basketAnaliz_result_home_attigiGol));
        assertEquals("Efes", text(analiz, R.id.basketAnaliz_result_home));
        // The basketball analysis also charges one ticket, 10 down to 9.
        assertEquals(9, new AccountRepo(RuntimeEnvironment.getApplication()).getToplamTicket());
    }

    /** The text of the view, null while it is empty. */
    static String text(Activity activity, int id) {
        // Searching from the decor view covers the whole window.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View root, int id) {
        String text = ((TextView) root.findViewById(id)).getText().toString();
        // Empty text is returned as null so that bekle keeps waiting until the view has been
        // filled.
        return text.isEmpty() ? null : text;
    }
}
