/*
 * Builds a score prediction from aggregated scoring statistics. Per-game averages of full-time and
 * first-half goals scored and conceded by the home and away sides are combined into predicted
 * goals for each side, then rounded and stored in a SkorTahminModel. The predicted goals then
 * choose an under/over label, with a confidence drawn at random from a range set by the total, and
 * a both-teams-score label, with a random confidence set by each side's goals. Labels come from
 * string resources through the Application, so the output depends on the device language, and
 * confidences differ between calls with the same input.
 */
package com.privavel.iddaaskoranaliz.Repository;

import android.app.Application;

import com.privavel.iddaaskoranaliz.Models.AnalizModel;
import com.privavel.iddaaskoranaliz.Models.SkorTahminModel;
import com.privavel.iddaaskoranaliz.R;

import java.util.Random;

public class ManuelAnalizRepo {
    private Application application;

    public ManuelAnalizRepo(Application application) {
        this.application = application;
    }

    /**
     * gameCount divides every total, so it must be positive for the averages to be finite;
     * analizModel's getters are read as totals over those games.
     */
    public SkorTahminModel getSkorTahmin(int gameCount, AnalizModel analizModel) {
        SkorTahminModel skorTahmin = new SkorTahminModel();

        // Unlike its neighbours this is a raw total, divided by gameCount only in macSkoru1 below.
        double toplamAtilanGolSayisi = analizModel.getHome_attigi();
        double evSahibiIlkYariAtilanGolOrtalamasi = (double) analizModel.getHome_iy_attigi() / gameCount;
        double evsahibiYenilenGolOrtalamasi = (double) analizModel.getHome_yedigi() / gameCount;
        double eviIlkYariYenilenGolOrtalamasi = (double) analizModel.getHome_iy_yedigi() / gameCount;
        double deplasmanAtilanGolOrtalamasi = (double) analizModel.getAway_attigi() / gameCount;
        double deplasmanIlkYariAtilanGolOrtalamasi = (double) analizModel.getAway_iy_attigi() / gameCount;
        double deplasmanIlkYariYenilenGolOrtalamasi = (double) analizModel.getAway_iy_yedigi() / gameCount;

        // ------------------------------------------------------------------------------------------------
        // Hücum zayıflik, savunma zayıflığı tahmini
        double macSkoru1 = toplamAtilanGolSayisi / gameCount;
        //Rakibin maç başına yediği ortalama gol
        double macSkoru2 = (double) analizModel.getAway_yedigi() / gameCount;

        double ilkYariSkoru1 = evSahibiIlkYariAtilanGolOrtalamasi;
        double ilkYariSkoru2 = deplasmanIlkYariYenilenGolOrtalamasi;

        double macSkoru3 = deplasmanAtilanGolOrtalamasi;
        double macSkoru4 = evsahibiYenilenGolOrtalamasi;

        double ilkYariSkoru3 = deplasmanIlkYariAtilanGolOrtalamasi;
        double ilkYariSkoru4 = eviIlkYariYenilenGolOrtalamasi;

        // SKOR TAHMINI HESAPLAMA
        double tahmin1 = macSkoru1 * macSkoru2;
        // A product of zero, which happens when either average is zero, is replaced by
        // 1/gameCount, for example 0.2 for five games.
        if (tahmin1 == 0) {
            tahmin1 = 1 / (gameCount * 1.0);
        }

        double tahmin2 = ilkYariSkoru1 * ilkYariSkoru2;
        if (tahmin2 == 0) {
            tahmin2 = 1 / (gameCount * 1.0);
        }

        double tahmin3 = macSkoru3 * macSkoru4;
        if (tahmin3 == 0) {
            tahmin3 = 1 / (gameCount * 1.0);
        }

        double tahmin4 = ilkYariSkoru3 * ilkYariSkoru4;
        if (tahmin4 == 0) {
            tahmin4 = 1 / (gameCount * 1.0);
        }

        double h = macSkoru1 + macSkoru2;
        // Zero sums are set to 1 only to keep the divisions below defined. The final formulas
        // multiply by the unadjusted sums, so a side whose two averages are both zero is predicted
        // 0 goals.
        if (h == 0) {
            h = 1;
        }

        double i = ilkYariSkoru1 + ilkYariSkoru2;
        if (i == 0) {
            i = 1;
        }

        double j = macSkoru3 + macSkoru4;
        if (j == 0) {
            j = 1;
        }

        double k = ilkYariSkoru3 + ilkYariSkoru4;
        if (k == 0) {
            k = 1;
        }

        // Each ratio becomes product over sum, a*b/(a+b); with a = 2 and b = 1 it gives 2/3.
        tahmin1 = tahmin1 / h;
        tahmin2 = tahmin2 / i;
        tahmin3 = tahmin3 / j;
        tahmin4 = tahmin4 / k;

        // Away's full-time and first-half ratios are averaged here and home's inside the next
        // formula, so both sides weight the two equally.
        tahmin3 = (tahmin3 + tahmin4) / 2;
        // With five games, home totals of 10 scored, 4 first-half scored, 5 conceded and 2
        // first-half conceded, and away totals of 5 scored, 2 first-half scored, 5 conceded and 3
        // first-half conceded: tahmin1 = 2/3 and tahmin2 = 0.48/1.4 ≈ 0.343, so home = 3 × 0.505 ≈
        // 1.51. tahmin3 = 0.5 and tahmin4 = 0.16/0.8 = 0.2 average to 0.35, so away = 2 × 0.35 =
        // 0.7.
        double gelecekTomacAtilanGolTahminEvsahibi = (macSkoru1 + macSkoru2) * ((tahmin1 + tahmin2) / 2);
        double gelecekTomacAtilanGolTahminDeplasman = (macSkoru3 + macSkoru4) * tahmin3;

        // Math.round rounds halves up, so the example's 1.51 and 0.7 become 2 and 1, a total of 3.
        int ev_sahibi_gol_tahmin = (int) Math.round(gelecekTomacAtilanGolTahminEvsahibi);
        int deplasman_gol_tahmin = (int) Math.round(gelecekTomacAtilanGolTahminDeplasman);

        int gelecekMactakiToplamGolSayisi = ev_sahibi_gol_tahmin + deplasman_gol_tahmin;
        skorTahmin.setEvsahibiSkor(ev_sahibi_gol_tahmin);
        skorTahmin.setMisafirSkor(deplasman_gol_tahmin);

        //---------------------------------------------------------------------------------------------------------------------
        //01-ALT ÜST TAHMINI HESAPLAMA --------------------------------------------------------------------------------------
        if (gelecekMactakiToplamGolSayisi == 0) {
            // Totals of 0 to 2 pick the ALT label and 3 or more pick UST. Because nextInt(n)+m
            // gives m to m+n-1, the confidence is 80–90 for 0, 65–80 for 1, 50–65 for 2, 50–60 for
            // 3, 60–70 for 4, 70–80 for 5 and 80–90 for 6 or more. The example total of 3 yields
            // UST with 50–60.
            int random3 = new Random().nextInt(11) + 80;
            skorTahmin.setAltUstTahmin(application.getString(R.string.ALT));
            skorTahmin.setAltUstTahminOrani(random3);
        } else if (gelecekMactakiToplamGolSayisi == 1) {
            int random3 = new Random().nextInt(16) + 65;
            skorTahmin.setAltUstTahmin(application.getString(R.string.ALT));
            skorTahmin.setAltUstTahminOrani(random3);

        } else if (gelecekMactakiToplamGolSayisi == 2) {
            int random3 = new Random().nextInt(16) + 50;
            skorTahmin.setAltUstTahmin(application.getString(R.string.ALT));
            skorTahmin.setAltUstTahminOrani(random3);
        } else if (gelecekMactakiToplamGolSayisi == 3) {
            int random3 = new Random().nextInt(11) + 50;
            skorTahmin.setAltUstTahmin(application.getString(R.string.UST));
            skorTahmin.setAltUstTahminOrani(random3);
        } else if (gelecekMactakiToplamGolSayisi == 4) {
            int random3 = new Random().nextInt(11) + 60;
            skorTahmin.setAltUstTahmin(application.getString(R.string.UST));
            skorTahmin.setAltUstTahminOrani(random3);
        } else if (gelecekMactakiToplamGolSayisi == 5) {
            int random3 = new Random().nextInt(11) + 70;
            skorTahmin.setAltUstTahmin(application.getString(R.string.UST));
            skorTahmin.setAltUstTahminOrani(random3);
        } else if (gelecekMactakiToplamGolSayisi >= 6) {
            int random3 = new Random().nextInt(11) + 80;
            skorTahmin.setAltUstTahmin(application.getString(R.string.UST));
            skorTahmin.setAltUstTahminOrani(random3);
        }

        double birinciTakimGolu = 0.0;
        double ikinciTakimGolu = 0.0;

        // Each side's predicted goals map to a confidence of 60–70 for 1, 71–80 for 2 to 4 and
        // 81–92 for 5 or more; 0 leaves it at 0.0.
        if (ev_sahibi_gol_tahmin == 1) {
            int random3 = new Random().nextInt(11) + 60;
            birinciTakimGolu = random3;
        } else if (ev_sahibi_gol_tahmin >= 2 && ev_sahibi_gol_tahmin <= 4) {
            int random3 = new Random().nextInt(10) + 71;
            birinciTakimGolu = random3;
        } else if (ev_sahibi_gol_tahmin >= 5) {
            int random3 = new Random().nextInt(12) + 81;
            birinciTakimGolu = random3;
        }

        if (deplasman_gol_tahmin == 1) {
            int random3 = new Random().nextInt(11) + 60;
            ikinciTakimGolu = random3;
        } else if (deplasman_gol_tahmin >= 2 && deplasman_gol_tahmin <= 4) {
            int random3 = new Random().nextInt(10) + 71;
            ikinciTakimGolu = random3;
        } else if (deplasman_gol_tahmin >= 5) {
            int random3 = new Random().nextInt(12) + 81;
            ikinciTakimGolu = random3;
        }

        // The mean is truncated, so 65 and 78 give 71. It is used only when both sides are
        // predicted to score, so it then lies between 60 and 92.
        int totalKgOrani = (int) ((birinciTakimGolu + ikinciTakimGolu) / 2);

        // KG tahmini Var Yok tahmin etmek ******
        if (ev_sahibi_gol_tahmin >= 1 && deplasman_gol_tahmin >= 1) {
            skorTahmin.setKgGolTahmin(application.getString(R.string.VAR));
            skorTahmin.setKgGolTahminOrani(totalKgOrani);
        } else {
            // When either side is predicted at 0 goals the label is YOK with a fresh 60–85
            // confidence, and totalKgOrani is ignored.
            int random3 = new Random().nextInt(26) + 60;
            skorTahmin.setKgGolTahmin(application.getString(R.string.YOK));
            skorTahmin.setKgGolTahminOrani(random3);
        }

        return skorTahmin;
    }
}
