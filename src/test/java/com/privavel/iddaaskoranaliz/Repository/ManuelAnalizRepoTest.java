/*
 * Checks ManuelAnalizRepo's score prediction from goal totals over a number of matches: the
 * rounded scores, the ÜST/ALT and VAR/YOK choices, and that each confidence rate lies in its
 * expected range.
 */
package com.privavel.iddaaskoranaliz.Repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privavel.iddaaskoranaliz.Models.AnalizModel;
import com.privavel.iddaaskoranaliz.Models.SkorTahminModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManuelAnalizRepoTest {
    /**
     * The repo is built with only the application; no server answers are needed.
     */
    private final ManuelAnalizRepo repo = new ManuelAnalizRepo(RuntimeEnvironment.getApplication());

    @Test
    public void predictsTheScoreAndPicksTheBandsByTheGoals() {
        // Averages over 5: home 2 scored, 1 conceded, first half 1 and 0; away 1 scored, 1
        // conceded, first half 0 and 1. Home (2+1) * (2/3 + 1/2) / 2 = 1.75, away (1+1) * 0.35.
        SkorTahminModel tahmin = repo.getSkorTahmin(5, model(10, 5, 5, 0, 5, 5, 0, 5));
        // 1.75 rounds to 2 and 0.7 to 1.
        assertScore(tahmin, 2, 1, "ÜST", 50, 60, "VAR", 65, 75);

        // Home (3+2) * (6/5 + 1/2) / 2 = 4.25; away has no goals at all.
        tahmin = repo.getSkorTahmin(5, model(15, 0, 5, 0, 0, 10, 0, 5));
        assertScore(tahmin, 4, 0, "ÜST", 60, 70, "YOK", 60, 85);

        // With no goals at all the prediction is 0-0, ALT and YOK.
        tahmin = repo.getSkorTahmin(5, model(0, 0, 0, 0, 0, 0, 0, 0));
        assertScore(tahmin, 0, 0, "ALT", 80, 90, "YOK", 60, 85);
    }

    @Test
    public void averagesKeepTheirFractions() {
        // Totals over 5 that are not multiples of 5: truncated averages would give 2-0 ALT YOK.
        SkorTahminModel tahmin = repo.getSkorTahmin(5, model(11, 4, 6, 2, 7, 9, 3, 5));
        // Averages of 2.2, 0.8, 1.2 and 0.4 for home and 1.4, 1.8, 0.6 and 1.0 for away must be
        // used unrounded to reach 3-1.
        assertScore(tahmin, 3, 1, "ÜST", 60, 70, "VAR", 65, 75);
    }

    /**
     * Builds an AnalizModel from the eight totals: home scored, conceded, first-half scored,
     * first-half conceded, then the same four for away.
     */
    private static AnalizModel model(int homeAttigi, int homeYedigi, int homeIyAttigi, int homeIyYedigi,
                                     int awayAttigi, int awayYedigi, int awayIyAttigi, int awayIyYedigi) {
        AnalizModel model = new AnalizModel();
        model.setHome_attigi(homeAttigi);
        model.setHome_yedigi(homeYedigi);
        model.setHome_iy_attigi(homeIyAttigi);
        model.setHome_iy_yedigi(homeIyYedigi);
        model.setAway_attigi(awayAttigi);
        model.setAway_yedigi(awayYedigi);
        model.setAway_iy_attigi(awayIyAttigi);
        model.setAway_iy_yedigi(awayIyYedigi);
        return model;
    }

    /**
     * Rates are checked against inclusive ranges, such as 50 to 60 for ÜST in the first case.
     */
    private static void assertScore(SkorTahminModel tahmin, int home, int away, String altUst, int altUstMin,
                                    int altUstMax, String kg, int kgMin, int kgMax) {
        assertEquals(home, tahmin.getEvsahibiSkor());
        assertEquals(away, tahmin.getMisafirSkor());
        assertEquals(altUst, tahmin.getAltUstTahmin());
        assertTrue(tahmin.getAltUstTahminOrani() >= altUstMin && tahmin.getAltUstTahminOrani() <= altUstMax);
        assertEquals(kg, tahmin.getKgGolTahmin());
        assertTrue(tahmin.getKgGolTahminOrani() >= kgMin && tahmin.getKgGolTahminOrani() <= kgMax);
    }
}
