/*
 * Tests BultenRepo's parsing of the competitions list, the football and basketball bulletins and
 * the day's live-score results, each fed from JSON written to the test server. Competitions are
 * loaded first, because the football bulletin joins each event to its competition by id. Events
 * come back sorted by kick-off, with their odds picked out by market type and line. Callbacks are
 * captured in AtomicReferences and read through bekle; the error cases check which BultenEnum a
 * failed status and an unanswered URL give.
 */
package com.privavel.iddaaskoranaliz.Repository;

import static com.privavel.iddaaskoranaliz.TestSunucu.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Models.ResultModel;
import com.privavel.iddaaskoranaliz.TestSunucu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BultenRepoTest {
    /**
     * URLs the repo requests; st selects the sport, 1 for football and 2 for basketball, matching
     * the stId passed to getBulten.
     */
    static final String COMPETITIONS = "https://sportsbookv2.iddaa.com/sportsbook/competitions";
    static final String FOOTBALL = "https://sportsbookv2.iddaa.com/sportsbook/events?st=1&type=0&version=1";
    static final String BASKET = "https://sportsbookv2.iddaa.com/sportsbook/events?st=2&type=0&version=1";

    @Rule
    public TestSunucu sunucu = new TestSunucu();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built once per test, since JUnit creates a new instance of the class for each test.
     */
    private final BultenRepo repo = new BultenRepo(app);

    @Test
    public void footballBulletinIsSortedByKickOffWithItsCompetitionAndOdds() {
        // Competition id 7 maps to Süper Lig; event 2 uses ci 99, which has no entry, so its
        // competition stays null.
        sunucu.yaz(COMPETITIONS, "{'isSuccess':true,'data':[{'i':7,'cid':'TR1','n':'Süper Lig','si':'1'}]}");
        sunucu.yaz(FOOTBALL, "{'isSuccess':true,'data':{'events':["
                + "{'i':2,'ci':99,'sid':1,'hn':'Late','an':'Later','d':2000,'m':[]},"
                + "{'i':1,'ci':7,'sid':1,'hn':'Home','an':'Away','d':1000,'mbc':2,'m':["
                + "{'st':1,'o':[{'no':1,'odd':1.5},{'no':2,'odd':3.25},{'no':3,'odd':4.1}]},"
                + "{'st':101,'sov':'1.5','o':[{'no':1,'odd':9.0},{'no':2,'odd':9.0}]},"
                + "{'st':101,'sov':'2.5','o':[{'no':1,'odd':1.8},{'no':2,'odd':1.95}]},"
                + "{'st':89,'o':[{'no':1,'odd':1.7},{'no':2,'odd':2.05}]}]}]}}");
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        // getCompetitions reports true through its callback once the list is stored; the bulletin
        // is requested only after that, so the join can find id 7.
        repo.getCompetitions(loaded::set);
        assertEquals(true, bekle(loaded::get));

        List<BultenModel> bulten = bekle(bulten(1));
        assertEquals(2, bulten.size());
        BultenModel first = bulten.get(0);
        assertEquals("Home", first.getHomeName());
        assertEquals("Süper Lig", first.getCompetition().getcLongName());
        assertEquals(2, first.getMbc());
        assertEquals(1.5, first.getMsSonuc1(), 0);
        assertEquals(3.25, first.getMsSonuc0(), 0);
        assertEquals(4.1, first.getMsSonuc2(), 0);
        // 1.8 and 1.95 come from the 2.5 line of market 101.
        assertEquals(1.8, first.getMsAltOran(), 0);
        assertEquals(1.95, first.getMsUstOran(), 0);
        // Market 89: outcome 1 is KG Var and outcome 2 KG Yok.
        assertEquals(1.7, first.getMsKgVar(), 0);
        assertEquals(2.05, first.getMsKgYok(), 0);
        // The analysis URL is built from the event id, 1 here.
        assertEquals("https://statisticsv2.iddaa.com/statistics/lastmatches/1/1/20", first.getAnalizUrl());
        assertNull(bulten.get(1).getCompetition());
    }

    @Test
    public void basketballOddsComeFromTheTwoWayAndTotalMarkets() {
        // Basketball reads st 2 for the two-way odds and st 114 for the total, whose 160.5 line
        // fills Alt and Üst.
        sunucu.yaz(BASKET, "{'isSuccess':true,'data':{'events':[{'i':5,'sid':2,'hn':'A','an':'B','d':1,'m':["
                + "{'st':2,'o':[{'no':1,'odd':1.4},{'no':2,'odd':2.6}]},"
                + "{'st':114,'sov':'160.5','o':[{'no':1,'odd':1.85},{'no':2,'odd':1.9}]}]}]}}");
        BultenModel model = bekle(bulten(2)).get(0);
        assertEquals(1.4, model.getMsSonuc1(), 0);
        assertEquals(2.6, model.getMsSonuc2(), 0);
        assertEquals(1.85, model.getMsAltOran(), 0);
        assertEquals(1.9, model.getMsUstOran(), 0);
    }

    @Test
    public void failedBulletinRequestsGiveTheirErrors() {
        // isSuccess false is reported as no answer from the server; no basketball answer is
        // written, so that request fails as a network error.
        sunucu.yaz(FOOTBALL, "{'isSuccess':false}");
        assertEquals(BultenRepo.BultenEnum.SUNUCUDAN_YANIT_GELMEDI, bekle(bultenHatasi(1)));
        assertEquals(BultenRepo.BultenEnum.VOLLEY_ERROR, bekle(bultenHatasi(2)));
    }

    @Test
    public void resultsOfADayCarryTheirStatuses() {
        // The URL is built with the same SimpleDateFormat the repo's date follows, so the test
        // finds its answer whatever the machine's time zone.
        long day = 1_700_000_000_000L;
        String url = "https://www.bilyoner.com/api/mobile/live-score/event/v2/soccer?date="
                + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day);
        // Events are given out of kick-off order; after sorting, A at 17:00 comes first and E at
        // 21:00 last.
        sunucu.yaz(url, "{'status':{'code':200},'competitions':[{'title':'Lig','id':3,'events':["
                + String.join(",", event("E", "2023-11-14T21:00:00.000", "PLAYED", "MS"),
                event("A", "2023-11-14T17:00:00.000", "FIXTURE", "17:00"),
                event("B", "2023-11-14T18:00:00.000", "PLAYING", "67'"),
                event("C", "2023-11-14T19:00:00.000", "PLAYING", "İY"),
                event("D", "2023-11-14T20:00:00.000", "POSTPONED", "ERT")) + "]}]}");
        AtomicReference<List<ResultModel>> results = new AtomicReference<>();
        repo.getFootballResults(day, new BultenRepo.ResultsCallback() {
            public void onSuccess(List<ResultModel> list) { results.set(list); }
            public void onError(BultenRepo.BultenEnum error) { }
        });
        List<ResultModel> list = bekle(results::get);
        assertEquals("A", list.get(0).getHomeTeam());
        assertEquals("17:00", list.get(0).getTarihString());
        // Status codes by position after sorting: FIXTURE 1, PLAYING with a minute 3, PLAYING İY
        // 4, POSTPONED 24, PLAYED 5.
        int[] statuses = {1, 3, 4, 24, 5};
        for (int i = 0; i < statuses.length; i++) {
            assertEquals(statuses[i], list.get(i).getSonuclanma());
        }
        // The minute is parsed from the display 67'.
        assertEquals(67, list.get(1).getMinute(), 0);
        // Full-time goals come from currentScore and first-half goals from halfScore: E has 2 home
        // full-time goals and 1 away first-half goal.
        assertEquals(2, list.get(4).getHomeMacSonuAttigiGol(), 0);
        assertEquals(1, list.get(4).getAwayIlkYariAttigiGol(), 0);

        // A body status of 500 gives SUNUCUDAN_YANIT_GELMEDI.
        sunucu.yaz(url, "{'status':{'code':500}}");
        AtomicReference<BultenRepo.BultenEnum> error = new AtomicReference<>();
        repo.getFootballResults(day, new BultenRepo.ResultsCallback() {
            public void onSuccess(List<ResultModel> list) { }
            public void onError(BultenRepo.BultenEnum e) { error.set(e); }
        });
        assertEquals(BultenRepo.BultenEnum.SUNUCUDAN_YANIT_GELMEDI, bekle(error::get));
    }

    /**
     * The display is wrapped in double quotes because 67' contains a single quote.
     */
    private static String event(String home, String date, String type, String display) {
        return "{'homeTeam':'" + home + "','awayTeam':'X','matchDate':'" + date + "',"
                + "'halfScore':{'home':0,'away':1},'currentScore':{'home':2,'away':1},"
                + "'matchStatus':{'type':'" + type + "','display':\"" + display + "\"}}";
    }

    /**
     * Requests the bulletin of the given sport and returns a supplier of the stored list; an error
     * leaves it null.
     */
    private java.util.function.Supplier<List<BultenModel>> bulten(int stId) {
        AtomicReference<List<BultenModel>> list = new AtomicReference<>();
        repo.getBulten(stId, new BultenRepo.EventsCallback() {
            public void onSuccess(List<BultenModel> events) { list.set(events); }
            public void onError(BultenRepo.BultenEnum error) { }
        });
        return list::get;
    }

    /**
     * Counterpart of bulten for the failing case, keeping only the error.
     */
    private java.util.function.Supplier<BultenRepo.BultenEnum> bultenHatasi(int stId) {
        AtomicReference<BultenRepo.BultenEnum> hata = new AtomicReference<>();
        repo.getBulten(stId, new BultenRepo.EventsCallback() {
            public void onSuccess(List<BultenModel> events) { }
            public void onError(BultenRepo.BultenEnum error) { hata.set(error); }
        });
        return hata::get;
    }
}
