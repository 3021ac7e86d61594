/*
 * Robolectric tests that start the main screen against answers written to the TestSunucu rule and
 * check what the user sees: the three tabs, the ticket count, the football and basketball rows,
 * search, pull-to-refresh, the day's results with their failure toast, and the rate button. Each
 * test builds its screen through baslat from AnaEkran, handing it football and basketball event
 * JSON. Later answers are swapped in with sunucu.yaz before a refresh, so the same list can be
 * checked again. The fragment helper finds a hosted fragment by type, so a test can call its
 * refresh listener directly instead of swiping.
 */
package com.privavel.iddaaskoranaliz;

import static com.privavel.iddaaskoranaliz.AnaEkran.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privavel.iddaaskoranaliz.Fragments.FootballFragment;
import com.privavel.iddaaskoranaliz.ViewModels.BultenViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule and the
     * answers written in one test do not carry into the next.
     */
    @Rule
    public TestSunucu sunucu = new TestSunucu();

    @Test
    public void startShowsTheTabsTheTicketsAndLoadsBothBulletins() {
        // The second argument is raw basketball event JSON in single quotes; sid 2 and an empty
        // market list are enough for the basketball list to hold one event named A.
        MainActivity activity = baslat(sunucu, futbol(1, "Ev", "Deplasman", 1.5, 3.2, 4.1, 1.9, 1.8),
                "{'i':2,'sid':2,'hn':'A','an':'B','m':[]}");
        TabLayout tabs = activity.findViewById(R.id.anaekran_Tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Futbol", tabs.getTabAt(0).getText());
        assertEquals("Basketbol", tabs.getTabAt(1).getText());
        assertEquals("Sonuçlar", tabs.getTabAt(2).getText());
        // A fresh start shows ten tickets, the same first-start grant AccountRepoTest checks.
        assertEquals("10", ((TextView) activity.findViewById(R.id.anaekran_kalan_kredi)).getText().toString());

        assertEquals(1, satirlar(activity.findViewById(R.id.fragment_football_recyclerview), 1).size());
        // The activity-scoped provider gives the ViewModel the activity holds, so the basketball
        // list can be checked without opening its tab.
        BultenViewModel viewModel = new ViewModelProvider(activity).get(BultenViewModel.class);
        assertEquals("A", viewModel.getBasketBultenList().getValue().get(0).getHomeName());
    }

    @Test
    public void footballRowsShowTheMatchAndOddsAndCanBeSearchedAndRefreshed() {
        MainActivity activity = baslat(sunucu, futbol(1, "Arsenal", "Chelsea", 1.95, 3.6, 3.7, 2.05, 1.72) + ","
                + futbol(2, "Liverpool", "Everton", 1.4, 4.8, 7.5, 2.3, 1.58), "");
        RecyclerView list = activity.findViewById(R.id.fragment_football_recyclerview);
        // satirlar is given the expected row count and returns each row's text, which the asserts
        // search by substring.
        String row = satirlar(list, 2).get(0);
        assertTrue(row, row.contains("Süper Lig (TR1)") && row.contains("Arsenal - Chelsea"));
        // Odds are shown with two decimals, so 3.6 appears as 3.60; the last two numbers passed to
        // futbol, 2.05 and 1.72, become 2.5 Alt and 2.5 Üst.
        assertTrue(row, row.contains("MS 1 1.95 MS 0 3.60 MS 2 3.70 2.5 Alt 2.05 2.5 Üst 1.72"));

        SearchView search = activity.findViewById(R.id.fragment_football_search_view);
        // Pressing the search button must make the search field visible before a query is typed.
        activity.findViewById(R.id.fragment_football_button_arama).performClick();
        assertEquals(android.view.View.VISIBLE, search.getVisibility());
        // The query is lower case while the team is Everton, so the filter must ignore case; only
        // the Liverpool row is left.
        search.setQuery("everton", false);
        assertTrue(satirlar(list, 1).get(0).contains("Liverpool - Everton"));

        // The new answer replaces the football bulletin; calling the fragment's listener stands in
        // for a swipe, and afterwards the list holds only the Roma row.
        sunucu.yaz(FOOTBALL, bulten(futbol(3, "Roma", "Lazio", 2, 3, 4, 1.8, 2)));
        ((SwipeRefreshLayout.OnRefreshListener) fragment(activity, FootballFragment.class)).onRefresh();
        assertTrue(satirlar(list, 1).get(0).contains("Roma - Lazio"));
    }

    @Test
    public void basketballRowsShowTheTwoWayAndTotalOdds() {
        // The d timestamp gives the row a kick-off; market st 2 carries the two-way odds and st
        // 114 the total, the same mapping BultenRepoTest checks.
        MainActivity activity = baslat(sunucu, "", "{'i':5,'sid':2,'hn':'Efes','an':'Fenerbahçe','d':1797000000,'m':["
                + "{'st':2,'o':[{'no':1,'odd':1.4},{'no':2,'odd':2.6}]},{'st':114,'o':[{'no':1,'odd':1.85},{'no':2,'odd':1.9}]}]}");
        ((ViewPager2) activity.findViewById(R.id.anaekran_viewPager2)).setCurrentItem(1, false);
        // The basketball page's views appear only after the pager moves to it, so the lookup is
        // handed to bekle instead of being done once.
        RecyclerView list = TestSunucu.bekle(() -> activity.findViewById(R.id.fragment_basket_recyclerview));
        String row = satirlar(list, 1).get(0);
        assertTrue(row, row.contains("Efes - Fenerbahçe") && row.contains("MS 1 1.40") && row.contains("MS 2 2.60"));
        assertTrue(row, row.contains("2.5 Alt 1.85 2.5 Üst 1.90"));
    }

    @Test
    public void resultsOfTheDayShowTheirStatusesAndAFailureItsToast() {
        // The results page asks for today's date in the default locale's yyyy-MM-dd form, so the
        // URL is built the same way for the answer to be found.
        String url = "https://www.bilyoner.com/api/mobile/live-score/event/v2/soccer?date="
                + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis());
        // Three events with statuses PLAYED, PLAYING at half time and POSTPONED; each row should
        // begin with its own status label.
        sunucu.yaz(url, "{'status':{'code':200},'competitions':[{'title':'Lig','id':3,'events':["
                + sonuc("Ev", "2024-05-01T18:00:00.000", "PLAYED", "MS", 2, 1) + ","
                + sonuc("Ara", "2024-05-01T19:00:00.000", "PLAYING", "İY", 1, 0) + ","
                + sonuc("Ertelenen", "2024-05-01T20:00:00.000", "POSTPONED", "ERT", 0, 0) + "]}]}");
        MainActivity activity = baslat(sunucu, "", "");
        ((ViewPager2) activity.findViewById(R.id.anaekran_viewPager2)).setCurrentItem(2, false);
        RecyclerView list = TestSunucu.bekle(() -> activity.findViewById(R.id.results_fragment_recyclerview));
        List<String> rows = satirlar(list, 3);
        // Finished match: label, home team, score, then away team X.
        assertTrue(rows.get(0), rows.get(0).startsWith("Maç Sonucu Ev 2 - 1 X"));
        // PLAYING with display İY is labelled as the first half.
        assertTrue(rows.get(1), rows.get(1).startsWith("İlk Yarı Ara 1 - 0 X"));
        assertTrue(rows.get(2), rows.get(2).startsWith("Ertelendi Ertelenen"));

        // A status code of 500 makes the refresh fail, which must show the generic try-again
        // toast.
        sunucu.yaz(url, "{'status':{'code':500}}");
        ((SwipeRefreshLayout.OnRefreshListener) fragment(activity, com.privavel.iddaaskoranaliz.Fragments.ResultPageFragment.class)).onRefresh();
        assertEquals("Bir şeyler ters gitti, lütfen tekrar deneyin", TestSunucu.bekle(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity activity = baslat(sunucu, "", "");
        // The rate button sits in the football fragment but is found through the activity's view
        // tree.
        activity.findViewById(R.id.fragment_football_button_puanla).performClick();
        // Robolectric records started intents instead of launching them, so the store link can be
        // read back.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.privavel.iddaaskoranaliz", intent.getDataString());
    }

    /**
     * Builds one live-score event in the results JSON shape; the away team is always X and only
     * the current score is given.
     */
    private static String sonuc(String home, String date, String type, String display, int homeGoals, int awayGoals) {
        return "{'homeTeam':'" + home + "','awayTeam':'X','matchDate':'" + date + "','currentScore':{'home':" + homeGoals
                + ",'away':" + awayGoals + "},'matchStatus':{'type':'" + type + "','display':'" + display + "'}}";
    }

    /**
     * Returns the first attached fragment of the given type and fails the test when none is
     * attached; used to reach the refresh listener a fragment implements.
     */
    static <T> T fragment(MainActivity activity, Class<T> type) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
