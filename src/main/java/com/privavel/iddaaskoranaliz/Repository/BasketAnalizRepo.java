/*
 * Fetches recent basketball results for both teams of a fixture over HTTP with Volley, from one of
 * two URL formats, and turns them into per-team score totals. Each parsed match becomes an
 * AnalizModel whose "home" fields hold the tracked team's own points and whose "yedigi" fields
 * hold the points it conceded. When both lists reach matchCount entries, getBasketSonucModel sums
 * them into one model and hands it to the caller's callback. getBasketSkorTahminModel then turns
 * that summed model into a predicted final score. Results and errors arrive only through the
 * callback, on Volley's response delivery.
 */
package com.privavel.iddaaskoranaliz.Repository;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.privavel.iddaaskoranaliz.Models.AnalizModel;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Models.SkorTahminModel;
import com.privavel.iddaaskoranaliz.MySingletonVolley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketAnalizRepo {

    /**
     * Exactly one of these is called per request on each path, except when a parse error leaves
     * too few entries, in which case onError is called.
     */
    public interface IBasketAnalizCallback {
        void onSuccess(AnalizModel model);

        void onError(BasketAnalizEnum error);
    }

    public enum BasketAnalizEnum {
        YETERLI_VERI_YOK,
        SUNUCUDA_VERI_YOK,
        VOLLEY_ERROR
    }

    private Application application;
    private SharedPreferences preferences;
    /**
     * Number of past matches each team must have for a result. It is read from preferences in the
     * constructor, so a later change to the setting needs a new repo instance.
     */
    private int matchCount = 5;

    public BasketAnalizRepo(Application application) {

        this.application = application;
        preferences = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
        // The stored setting is offset by 3, so the default of 2 gives 5 matches and a stored 0
        // gives 3.
        matchCount = preferences.getInt("MATCH_COUNT", 2) + 3;
    }

    /**
     * Reads the "data" object of a response whose isSuccess flag is true. It walks homeOverAll for
     * the home team and awayOverAll for the away team, one AnalizModel per listed match.
     */
    public void getStatistics(BultenModel model, IBasketAnalizCallback callback) {

        List<AnalizModel> analizHomeTeam = new ArrayList<>();
        List<AnalizModel> analizAwayTeam = new ArrayList<>();

        MySingletonVolley.getInstance(application.getApplicationContext()).getRequestQueue();
        JsonObjectRequest jsonObjectRequest =  new JsonObjectRequest(Request.Method.GET, model.getAnalizUrl(),
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                // A missing isSuccess is treated as false and reported as SUNUCUDA_VERI_YOK.
                if (response.optBoolean("isSuccess", false)) {
                    try {
                        JSONObject dataObject = response.getJSONObject("data");

                        // The team's id decides which side of each listed match is the tracked
                        // team. An id of 0 is used when the field is absent.
                        int id = dataObject.getJSONObject("homeTeam").optInt("id", 0);
                        JSONArray homeOverAll = dataObject.getJSONArray("homeOverAll");
                        for (int i = 0; i < homeOverAll.length(); i++) {
                            JSONObject object = homeOverAll.getJSONObject(i);
                            AnalizModel modell = new AnalizModel();

                            JSONObject home_homeTeam = object.getJSONObject("homeTeam");
                            JSONObject home_homeTeamScore = object.getJSONObject("homeTeamScore");

                            // When the listed home side is the tracked team, its score fills both
                            // the own-points fields and the opponent's conceded fields. Otherwise
                            // it fills the opponent's points and the tracked team's conceded
                            // fields.
                            if (home_homeTeam.optInt("id") == id){

                                modell.setHome(home_homeTeam.optString("name"));
                                modell.setHome_attigi(home_homeTeamScore.optInt("regular", 0));
                                modell.setHome_iy_attigi(home_homeTeamScore.optInt("halfTime", 0));
                                modell.setAway_yedigi(home_homeTeamScore.optInt("regular", 0));
                                modell.setAway_iy_yedigi(home_homeTeamScore.optInt("halfTime", 0));
                            }else {
                                modell.setAway(home_homeTeam.optString("name"));
                                modell.setAway_attigi(home_homeTeamScore.optInt("regular", 0));
                                modell.setAway_iy_attigi(home_homeTeamScore.optInt("halfTime", 0));
                                modell.setHome_yedigi(home_homeTeamScore.optInt("regular", 0));
                                modell.setHome_iy_yedigi(home_homeTeamScore.optInt("halfTime", 0));
                            }

                            JSONObject away_awayTeam = object.getJSONObject("awayTeam");
                            JSONObject away_awayTeamScore = object.getJSONObject("awayTeamScore");

                            // Same test for the listed away side. For a match where the tracked
                            // team is away, this block sets home_* from its score and the block
                            // above sets the conceded values.
                            if (away_awayTeam.optInt("id") == id){

                                modell.setHome(away_awayTeam.optString("name"));
                                modell.setHome_attigi(away_awayTeamScore.optInt("regular", 0));
                                modell.setHome_iy_attigi(away_awayTeamScore.optInt("halfTime", 0));
                                modell.setAway_yedigi(away_awayTeamScore.optInt("regular", 0));
                                modell.setAway_iy_yedigi(away_awayTeamScore.optInt("halfTime", 0));
                            }else {
                                modell.setAway(away_awayTeam.optString("name"));
                                modell.setAway_attigi(away_awayTeamScore.optInt("regular", 0));
                                modell.setAway_iy_attigi(away_awayTeamScore.optInt("halfTime", 0));
                                modell.setHome_yedigi(away_awayTeamScore.optInt("regular", 0));
                                modell.setHome_iy_yedigi(away_awayTeamScore.optInt("halfTime", 0));
                            }
                            // Entries are appended in the order the server lists them, and the
                            // lists are reversed before summing.
                            analizHomeTeam.add(modell);
                        }


                        int awayId = dataObject.getJSONObject("awayTeam").optInt("id", 0);
                        JSONArray awayOverAll = dataObject.getJSONArray("awayOverAll");
                        for (int i = 0; i < awayOverAll.length(); i++) {
                            JSONObject object = awayOverAll.getJSONObject(i);

                            AnalizModel modell = new AnalizModel();

                            JSONObject home_homeTeam = object.getJSONObject("homeTeam");
                            JSONObject home_homeTeamScore = object.getJSONObject("homeTeamScore");

                            if (home_homeTeam.optInt("id") == awayId ){

                                modell.setHome(home_homeTeam.optString("name"));
                                modell.setHome_attigi(home_homeTeamScore.optInt("regular", 0));
                                modell.setHome_iy_attigi(home_homeTeamScore.optInt("halfTime", 0));
                                modell.setAway_yedigi(home_homeTeamScore.optInt("regular", 0));
                                modell.setAway_iy_yedigi(home_homeTeamScore.optInt("halfTime", 0));
                            }else {
                                modell.setAway(home_homeTeam.optString("name"));
                                modell.setAway_attigi(home_homeTeamScore.optInt("regular", 0));
                                modell.setAway_iy_attigi(home_homeTeamScore.optInt("halfTime", 0));
                                modell.setHome_yedigi(home_homeTeamScore.optInt("regular", 0));
                                modell.setHome_iy_yedigi(home_homeTeamScore.optInt("halfTime", 0));
                            }

                            JSONObject away_awayTeam = object.getJSONObject("awayTeam");
                            JSONObject away_awayTeamScore = object.getJSONObject("awayTeamScore");

                            if (away_awayTeam.optInt("id") == awayId){

                                modell.setHome(away_awayTeam.optString("name"));
                                modell.setHome_attigi(away_awayTeamScore.optInt("regular", 0));
                                modell.setHome_iy_attigi(away_awayTeamScore.optInt("halfTime", 0));
                                modell.setAway_yedigi(away_awayTeamScore.optInt("regular", 0));
                                modell.setAway_iy_yedigi(away_awayTeamScore.optInt("halfTime", 0));
                            }else {
                                modell.setAway(away_awayTeam.optString("name"));
                                modell.setAway_attigi(away_awayTeamScore.optInt("regular", 0));
                                modell.setAway_iy_attigi(away_awayTeamScore.optInt("halfTime", 0));
                                modell.setHome_yedigi(away_awayTeamScore.optInt("regular", 0));
                                modell.setHome_iy_yedigi(away_awayTeamScore.optInt("halfTime", 0));
                            }

                            analizAwayTeam.add(modell);
                        }


                    } catch (JSONException e) {
                        // A parse failure part-way keeps the entries added so far. The size check
                        // below still decides between success and error.
                        e.printStackTrace();
                    }


                    // Both teams need at least matchCount matches. For example, with matchCount 5
                    // and 4 home matches, the result is SUNUCUDA_VERI_YOK even if the away list is
                    // full.
                    if (analizHomeTeam.size() >= matchCount && analizAwayTeam.size() >= matchCount) {
                        // Reversal puts the first-listed matches at the end, which is the range
                        // getBasketSonucModel sums.
                        Collections.reverse(analizHomeTeam);
                        Collections.reverse(analizAwayTeam);


                        AnalizModel teamOverAll = getBasketSonucModel(analizHomeTeam, analizAwayTeam);

                        callback.onSuccess(teamOverAll);
                    } else {
                        callback.onError(BasketAnalizEnum.SUNUCUDA_VERI_YOK);
                    }

                }else {

                    callback.onError(BasketAnalizEnum.SUNUCUDA_VERI_YOK);
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A network or HTTP failure on this URL is reported with the same
                // SUNUCUDA_VERI_YOK code as an empty server answer, not VOLLEY_ERROR.
                callback.onError(BasketAnalizEnum.SUNUCUDA_VERI_YOK);

            }
        });

        // The request is only queued here, and the method returns before any callback runs.
        MySingletonVolley.getInstance(application.getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }
    /**
     * Parses the alternative URL format: a status object, then homeTeamForms and awayTeamForms,
     * each with a title and a teamForm array. A network failure here is reported as VOLLEY_ERROR.
     */
    public void getAlternativeStatistics(BultenModel model, IBasketAnalizCallback callback) {

        List<AnalizModel> analizHomeTeam = new ArrayList<>();
        List<AnalizModel> analizAwayTeam = new ArrayList<>();


        MySingletonVolley.getInstance(application.getApplicationContext()).getRequestQueue();
        JsonObjectRequest jsonObjectRequest =  new JsonObjectRequest(Request.Method.GET, model.getAlternatifAnalizUrl(),
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // A missing status object throws JSONException, which skips the status branch
                    // and leaves both lists empty, so the size check reports YETERLI_VERI_YOK.
                    JSONObject status = response.getJSONObject("status");
                    // A non-200 status reports YETERLI_VERI_YOK here once and skips the size
                    // check below.
                    if (status.optInt("code") == 200){

                        // A missing homeTeamForms is tolerated and leaves the home list empty,
                        // which then fails the size check.
                        JSONObject home = response.optJSONObject("homeTeamForms");

                        if(home!=null) {

                            // The team is matched by name against the form's title, not by id. A
                            // name differing even slightly sends the match into the else branch
                            // and treats the tracked team as the away side.
                            String name = home.optString("title");
                            JSONArray teamForm = home.getJSONArray("teamForm");
                            int teamFormCount = teamForm.length();
                            for (int i = 0; i < teamFormCount; i++) {
                                AnalizModel model = new AnalizModel();
                                JSONObject formObject = teamForm.optJSONObject(i);

                                // Ot scores fill the full-time fields and ht scores fill the
                                // half-time fields. Both sides' conceded values mirror each other,
                                // so home_* always describes the titled team.
                                if (formObject.optString("homeTeamName").equals(name)) {
                                    model.setHome(formObject.optString("homeTeamName"));
                                    model.setHome_attigi(formObject.optInt("homeTeamOtScore", 0));
                                    model.setHome_iy_attigi(formObject.optInt("htHomeScore", 0));

                                    model.setHome_yedigi(formObject.optInt("awayTeamOtScore", 0));
                                    model.setHome_iy_yedigi(formObject.optInt("htAwayScore", 0));

                                    model.setAway_attigi(formObject.optInt("awayTeamOtScore", 0));
                                    model.setAway_iy_attigi(formObject.optInt("htAwayScore", 0));

                                    model.setAway_yedigi(formObject.optInt("homeTeamOtScore", 0));
                                    model.setAway_iy_yedigi(formObject.optInt("htHomeScore", 0));

                                } else {
                                    // Mirror of the branch above for a match where the titled team
                                    // played away: its away scores become home_attigi and the home
                                    // side's scores become home_yedigi.
                                    model.setHome(formObject.optString("awayTeamName"));
                                    model.setHome_attigi(formObject.optInt("awayTeamOtScore", 0));
                                    model.setHome_iy_attigi(formObject.optInt("htAwayScore", 0));

                                    model.setHome_yedigi(formObject.optInt("homeTeamOtScore", 0));
                                    model.setHome_iy_yedigi(formObject.optInt("htHomeScore", 0));

                                    model.setAway_attigi(formObject.optInt("homeTeamOtScore", 0));
                                    model.setAway_iy_attigi(formObject.optInt("htHomeScore", 0));

                                    model.setAway_yedigi(formObject.optInt("awayTeamOtScore", 0));
                                    model.setAway_iy_yedigi(formObject.optInt("htAwayScore", 0));
                                }

                                analizHomeTeam.add(model);
                            }
                        }
                        // The away team's list is built the same way. getBasketSonucModel reads
                        // only its home_* fields, which hold the titled away team's own figures.
                        JSONObject away = response.optJSONObject("awayTeamForms");
                        if (away !=null){

                            String name = away.optString("title");
                            JSONArray teamForm = away.getJSONArray("teamForm");
                            int teamFormCount = teamForm.length();
                            for (int i = 0; i < teamFormCount; i++) {
                                AnalizModel model = new AnalizModel();
                                JSONObject formObject = teamForm.optJSONObject(i);

                                if (formObject.optString("homeTeamName").equals(name)){
                                    model.setHome(formObject.optString("homeTeamName"));
                                    model.setHome_attigi(formObject.optInt("homeTeamOtScore", 0));
                                    model.setHome_iy_attigi(formObject.optInt("htHomeScore", 0));

                                    model.setHome_yedigi(formObject.optInt("awayTeamOtScore", 0));
                                    model.setHome_iy_yedigi(formObject.optInt("htAwayScore", 0));

                                    model.setAway_attigi(formObject.optInt("awayTeamOtScore", 0));
                                    model.setAway_iy_attigi(formObject.optInt("htAwayScore", 0));

                                    model.setAway_yedigi(formObject.optInt("homeTeamOtScore", 0));
                                    model.setAway_iy_yedigi(formObject.optInt("htHomeScore", 0));

                                }else {
                                    model.setHome(formObject.optString("awayTeamName"));
                                    model.setHome_attigi(formObject.optInt("awayTeamOtScore", 0));
                                    model.setHome_iy_attigi(formObject.optInt("htAwayScore", 0));

                                    model.setHome_yedigi(formObject.optInt("homeTeamOtScore", 0));
                                    model.setHome_iy_yedigi(formObject.optInt("htHomeScore", 0));

                                    model.setAway_attigi(formObject.optInt("homeTeamOtScore", 0));
                                    model.setAway_iy_attigi(formObject.optInt("htHomeScore", 0));

                                    model.setAway_yedigi(formObject.optInt("awayTeamOtScore", 0));
                                    model.setAway_iy_yedigi(formObject.optInt("htAwayScore", 0));
                                }

                                analizAwayTeam.add(model);
                            }
                        }

                    }else {//STATUSCODE ERROR VERDİĞİ DURUMLAR İÇİN
                        callback.onError(BasketAnalizEnum.YETERLI_VERI_YOK);
                        return;
                    }

                } catch (JSONException e) {
                    // As in getStatistics, entries parsed before the failure remain and the size
                    // check below still runs.
                    e.printStackTrace();
                }




                // Reached after a 200 status, or after a parse error. Both lists must hold at
                // least matchCount matches.
                if (analizHomeTeam.size() >= matchCount && analizAwayTeam.size() >= matchCount) {
                    Collections.reverse(analizHomeTeam);
                    Collections.reverse(analizAwayTeam);


                    AnalizModel teamOverAll = getBasketSonucModel(analizHomeTeam, analizAwayTeam);

                    callback.onSuccess(teamOverAll);
                } else {//İSTEDİĞİMİZ SAYIDA VERİ YOK
                    callback.onError(BasketAnalizEnum.YETERLI_VERI_YOK);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                callback.onError(BasketAnalizEnum.VOLLEY_ERROR);

            }
        });

        MySingletonVolley.getInstance(application.getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }



    // Sums the scores of the last matchCount entries of each team's list.
    private AnalizModel getBasketSonucModel(List<AnalizModel> analizHomeTeam, List<AnalizModel> analizAwayTeam) {
        // Full-time and half-time points scored and conceded, accumulated separately for each team
        // over the chosen matches.
        int homeSkor = 0;
        int home_skor_yedigi = 0;
        int away_skor_attigi = 0;
        int away_skor_yedigi = 0;

        int home_iy_skor_attigi = 0;
        int home_iy_skor_yedigi = 0;
        int away_iy_skor_attigi = 0;
        int away_iy_skor_yedigi = 0;

        // Always true from both callers, since they check the sizes first. A shorter list would
        // leave that team's totals at 0.
        if (analizHomeTeam.size() >= matchCount) {

            // Lowest index included. For example, with 8 entries and matchCount 5, step is 3 and i
            // runs 7..3, summing 5 entries. After the callers' reversal, these are the first five
            // matches the server listed.
            int step = analizHomeTeam.size() - matchCount;

            for (int i = analizHomeTeam.size() - 1; i >= step; i--) {
                homeSkor += analizHomeTeam.get(i).getHome_attigi();
                home_skor_yedigi += analizHomeTeam.get(i).getHome_yedigi();
                home_iy_skor_attigi += analizHomeTeam.get(i).getHome_iy_attigi();
                home_iy_skor_yedigi += analizHomeTeam.get(i).getHome_iy_yedigi();
            }
        }

        if (analizAwayTeam.size() >= matchCount) {
            int step = analizAwayTeam.size() - matchCount;

            for (int i = analizAwayTeam.size() - 1; i >= step; i--) {
                // The away team's figures come from getHome_* because each entry stores the
                // tracked team in its home fields.
                away_skor_attigi += analizAwayTeam.get(i).getHome_attigi();
                away_skor_yedigi += analizAwayTeam.get(i).getHome_yedigi();
                away_iy_skor_attigi += analizAwayTeam.get(i).getHome_iy_attigi();
                away_iy_skor_yedigi += analizAwayTeam.get(i).getHome_iy_yedigi();
            }
        }

        AnalizModel teamOverAll = new AnalizModel();

        teamOverAll.setHome("HOME");
        teamOverAll.setHome_attigi(homeSkor);
        teamOverAll.setHome_yedigi(home_skor_yedigi);
        teamOverAll.setHome_iy_attigi(home_iy_skor_attigi);
        teamOverAll.setHome_iy_yedigi(home_iy_skor_yedigi);

        teamOverAll.setAway("AWAY");
        teamOverAll.setAway_attigi(away_skor_attigi);
        teamOverAll.setAway_yedigi(away_skor_yedigi);
        teamOverAll.setAway_iy_attigi(away_iy_skor_attigi);
        teamOverAll.setAway_iy_yedigi(away_iy_skor_yedigi);



        return teamOverAll;
    }

    /**
     * Expects the summed model from getBasketSonucModel with the same matchCount. Each side's
     * prediction blends its own points with the opponent's conceded points.
     */
    public SkorTahminModel getBasketSkorTahminModel(AnalizModel model) {
        int homeScore = 0, awayScore = 0, homeHTScore = 0, awayHTScore = 0;

        // The sum covers 2 × matchCount matches, so it is divided by that count. Example with
        // matchCount 5: home scored 400 and the away side conceded 420, so 820 / 10 = 82.
        homeScore = (int) Math.round(((model.getHome_attigi() + model.getAway_yedigi()) / (double) (matchCount * 2)));
        awayScore = (int) Math.round(((model.getAway_attigi() + model.getHome_yedigi()) / (double) (matchCount * 2)));

        // Divided by matchCount only, so this is the sum of two half-time averages. Example: 200 +
        // 210 = 410, and 410 / 5 = 82.
        homeHTScore = (int) Math.round(((model.getHome_iy_attigi() + model.getAway_iy_yedigi()) / (double) (matchCount)));
        awayHTScore = (int) Math.round(((model.getAway_iy_attigi() + model.getHome_iy_yedigi()) / (double) (matchCount)));

        int finalHomeScore;
        int finalAwayScore;
        // A half-time figure above 65 adds 5 points to that side's final score. In the example, 82
        // > 65 gives 82 + 5 = 87.
        if (homeHTScore > 65) {
            finalHomeScore = homeScore + 5;
        } else {
            finalHomeScore = homeScore;
        }

        if (awayHTScore > 65) {
            finalAwayScore = awayScore + 5;
        } else {
            finalAwayScore = awayScore;
        }

        SkorTahminModel tahminModel = new SkorTahminModel();

        // The raw totals are copied as-is alongside the rounded prediction, not divided into
        // averages.
        tahminModel.setEvsahibiAttigiGol(model.getHome_attigi());
        tahminModel.setEvsahibiYedigiGol(model.getHome_yedigi());
        tahminModel.setMisafirAttigiGol(model.getAway_attigi());
        tahminModel.setMisafirYedigiGol(model.getAway_yedigi());

        tahminModel.setEvsahibiSkor(finalHomeScore);
        tahminModel.setMisafirSkor(finalAwayScore);

        return tahminModel;
    }
}
