/*
 * Fetches past-match scores for the two teams of one fixture through MySingletonVolley. Each past
 * match becomes an AnalizModel in which the Home_* fields always describe the team being studied
 * and the Away_* fields describe its opponent. Each team's entries are collected in its own list,
 * and the first matchCount entries of each list, as received, are summed into one result model.
 * getStatistics and getAlternativeStatistics read both teams from one response, while
 * getStatisticsV2 sends the home request first and the away request only after the home one
 * succeeds; every path reports through IFootballAnalizCallback. getSkorTahmini and getSkorToplam
 * turn a summed model into per-match averages and expected goals, and getSkorTahmini also produces
 * over/under and both-teams-score labels whose percentages are drawn at random. matchCount is read
 * once in the constructor and sets both the minimum list size and the divisor for every average.
 */
package com.privavel.iddaaskoranaliz.Repository;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.privavel.iddaaskoranaliz.Models.AnalizModel;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Models.SkorTahminModel;
import com.privavel.iddaaskoranaliz.MySingletonVolley;
import com.privavel.iddaaskoranaliz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the Application for context and string resources, the match count fixed at construction,
 * and one cached copy model; all requests run asynchronously and answer only through the callbacks
 * passed in.
 */
public class FootballAnalizRepo {
    private Application application;
    /**
     * The constructor always overwrites this initializer, so the value in effect is the stored
     * MATCH_COUNT plus 3, which is also 5 when nothing is stored.
     */
    private int matchCount = 5;
    private SharedPreferences preferences;
    /**
     * Stays null until setAnalizModelForCezaliSakatOyuncular is called, and getCezaliSakatModel
     * returns whatever is here at that moment.
     */
    private AnalizModel cezaliSakatModel;

    public FootballAnalizRepo(Application application) {
        this.application = application;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
        // Read only once, so a later change to the preference has no effect on an existing
        // repository; for example, a stored 4 gives 7 matches, and a missing key gives 2 + 3 = 5.
        this.matchCount = preferences.getInt("MATCH_COUNT", 2) + 3;
    }

    /**
     * Requests the fixture's analysis URL and expects data.homeTeam.id, data.homeOverAll,
     * data.awayTeam.id and data.awayOverAll, each OverAll array holding matches with
     * homeTeam/homeTeamScore and awayTeam/awayTeamScore. The method returns straight away, and the
     * result arrives later through the callback.
     */
    public void getStatistics(BultenModel bultenModel, IFootballAnalizCallback footballAnalizCallback){
        // These lists are captured by the anonymous listener and are filled only when the response
        // arrives.
        List<AnalizModel> homeAnalizModelList = new ArrayList<>();
        List<AnalizModel> awayAnalizModelList = new ArrayList<>();
        MySingletonVolley.getInstance(application.getApplicationContext()).getRequestQueue();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, bultenModel.getAnalizUrl(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A missing or non-boolean isSuccess counts as false, so the response is treated
                // as having no data.
                if (response.optBoolean("isSuccess",false))
                {
                    try {
                        JSONObject dataObject = response.getJSONObject("data");

                        // optInt falls back to 0 when the id is absent, and the per-match ids
                        // below are compared against this value.
                        int homeTeamId = dataObject.getJSONObject("homeTeam").optInt("id",0);

                        JSONArray arrayHome = dataObject.getJSONArray("homeOverAll");

                        for (int i = 0; i < arrayHome.length(); i++) {

                            JSONObject objectHome = arrayHome.getJSONObject(i);

                            AnalizModel model = new AnalizModel();

                            JSONObject objectHomeHome = objectHome.getJSONObject("homeTeam");
                            JSONObject objectHomeAway = objectHome.getJSONObject("homeTeamScore");

                            // Each side of a past match is placed by team id. The studied team's
                            // score goes to Home_attigi and Away_yedigi, and the opponent's score
                            // goes to Away_attigi and Home_yedigi. For example, if the studied
                            // team lost 1-3 away, the homeTeam side sets Away_attigi = Home_yedigi
                            // = 3 and the awayTeam side sets Home_attigi = Away_yedigi = 1.
                            if (objectHomeHome.optInt("id") == homeTeamId)
                            {
                                model.setHome(objectHomeHome.optString("name"));
                                model.setHome_attigi(objectHomeAway.optInt("regular", 0));
                                model.setHome_iy_attigi(objectHomeAway.optInt("halfTime", 0));

                                model.setAway_yedigi(objectHomeAway.optInt("regular", 0));
                                model.setAway_iy_yedigi(objectHomeAway.optInt("halfTime", 0));
                            }
                            else
                            {
                                model.setAway(objectHomeHome.optString("name"));
                                model.setAway_attigi(objectHomeAway.optInt("regular", 0));
                                model.setAway_iy_attigi(objectHomeAway.optInt("halfTime", 0));

                                model.setHome_yedigi(objectHomeAway.optInt("regular", 0));
                                model.setHome_iy_yedigi(objectHomeAway.optInt("halfTime", 0));
                            }

                            // The same placement is applied to the other side of the match, so
                            // only together do the two blocks fill both the scored and the
                            // conceded fields.
                            JSONObject objectAwayHome = objectHome.getJSONObject("awayTeam");
                            JSONObject objectAwayAway = objectHome.getJSONObject("awayTeamScore");

                            if (objectAwayHome.optInt("id") == homeTeamId)
                            {
                                model.setHome(objectAwayHome.optString("name"));
                                model.setHome_attigi(objectAwayAway.optInt("regular", 0));
                                model.setHome_iy_attigi(objectAwayAway.optInt("halfTime", 0));

                                model.setAway_yedigi(objectAwayAway.optInt("regular", 0));
                                model.setAway_iy_yedigi(objectAwayAway.optInt("halfTime", 0));
                            }
                            else
                            {
                                model.setAway(objectAwayHome.optString("name"));
                                model.setAway_attigi(objectAwayAway.optInt("regular", 0));
                                model.setAway_iy_attigi(objectAwayAway.optInt("halfTime", 0));

                                model.setHome_yedigi(objectAwayAway.optInt("regular", 0));
                                model.setHome_iy_yedigi(objectAwayAway.optInt("halfTime", 0));
                            }

                            homeAnalizModelList.add(model);

                        }

                        // The away team's history is parsed with the same rule, compared against
                        // awayTeamId, so in these entries the Home_* fields also hold the studied
                        // away team's goals, which is what getSonucModel relies on when it reads
                        // getHome_* from the away list.
                        int awayTeamId = dataObject.getJSONObject("awayTeam").optInt("id",0);

                        JSONArray arrayAway = dataObject.getJSONArray("awayOverAll");

                        for (int i = 0; i < arrayAway.length(); i++) {

                            JSONObject objectAway = arrayAway.getJSONObject(i);

                            AnalizModel model = new AnalizModel();

                            JSONObject objectHomeHome = objectAway.getJSONObject("homeTeam");
                            JSONObject objectHomeAway = objectAway.getJSONObject("homeTeamScore");

                            if (objectHomeHome.optInt("id") == awayTeamId)
                            {
                                model.setHome(objectHomeHome.optString("name"));
                                model.setHome_attigi(objectHomeAway.optInt("regular", 0));
                                model.setHome_iy_attigi(objectHomeAway.optInt("halfTime", 0));

                                model.setAway_yedigi(objectHomeAway.optInt("regular", 0));
                                model.setAway_iy_yedigi(objectHomeAway.optInt("halfTime", 0));
                            }
                            else
                            {
                                model.setAway(objectHomeHome.optString("name"));
                                model.setAway_attigi(objectHomeAway.optInt("regular", 0));
                                model.setAway_iy_attigi(objectHomeAway.optInt("halfTime", 0));

                                model.setHome_yedigi(objectHomeAway.optInt("regular", 0));
                                model.setHome_iy_yedigi(objectHomeAway.optInt("halfTime", 0));
                            }

                            JSONObject objectAwayHome = objectAway.getJSONObject("awayTeam");
                            JSONObject objectAwayAway = objectAway.getJSONObject("awayTeamScore");

                            if (objectAwayHome.optInt("id") == awayTeamId)
                            {
                                model.setHome(objectAwayHome.optString("name"));
                                model.setHome_attigi(objectAwayAway.optInt("regular", 0));
                                model.setHome_iy_attigi(objectAwayAway.optInt("halfTime", 0));

                                model.setAway_yedigi(objectAwayAway.optInt("regular", 0));
                                model.setAway_iy_yedigi(objectAwayAway.optInt("halfTime", 0));
                            }
                            else
                            {
                                model.setAway(objectAwayHome.optString("name"));
                                model.setAway_attigi(objectAwayAway.optInt("regular", 0));
                                model.setAway_iy_attigi(objectAwayAway.optInt("halfTime", 0));

                                model.setHome_yedigi(objectAwayAway.optInt("regular", 0));
                                model.setHome_iy_yedigi(objectAwayAway.optInt("halfTime", 0));
                            }

                            awayAnalizModelList.add(model);

                        }

                    } catch (JSONException e) {
                        // Parsing stops at the first missing key, but entries already added stay
                        // in the lists, so the size check below still decides between success and
                        // error.
                        e.printStackTrace();
                    }

                    // Both teams need at least matchCount parsed matches; with matchCount 5, home
                    // lists of 7 and away lists of 4 give SUNUCUDA_VERI_YOK.
                    if (homeAnalizModelList.size() >= matchCount && awayAnalizModelList.size() >= matchCount) {
                        // getSonucModel sums the last matchCount entries, so reversing first makes
                        // it sum the first matchCount entries as received: for a list e0..e6 and
                        // matchCount 5, reversing gives e6..e0, and the last five are e4..e0.
                        Collections.reverse(homeAnalizModelList);
                        Collections.reverse(awayAnalizModelList);
                        AnalizModel model = getSonucModel(homeAnalizModelList, awayAnalizModelList);

                        footballAnalizCallback.onSuccess(model);
                    } else {
                        footballAnalizCallback.onError(FootballAnalizEnum.SUNUCUDA_VERI_YOK);
                    }
                }
                else
                {
                    // The server answered but marked the request as unsuccessful, and this is
                    // reported the same way as too few matches.
                    footballAnalizCallback.onError(FootballAnalizEnum.SUNUCUDA_VERI_YOK);
                }

            }
        }
                ,new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network, HTTP and JSON parse errors from Volley all end here, so in this method
                // a caller cannot tell them apart from missing data.
                footballAnalizCallback.onError(FootballAnalizEnum.SUNUCUDA_VERI_YOK);
            }
        });

        // Queuing sends the request; nothing in the listeners above runs before this line.
        MySingletonVolley.getInstance(application.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Chains two requests for the same eventId: history type 0 for the home team, then type 1 for
     * the away team inside the first success callback. If the first request fails, the second is
     * never sent. Because the helper reports success even with an empty list, the size check here
     * is the only place where missing data turns into an error.
     */
    public void getStatisticsV2(BultenModel bultenModel, IFootballAnalizCallback footballAnalizCallback) {
        int eventId = bultenModel.getEventId();
        fetchTeamStatisticsForGetStatisticsV2(eventId, 0, new TeamStatsCallback() {
            @Override
            public void onSuccess(List<AnalizModel> homeList) {
                fetchTeamStatisticsForGetStatisticsV2(eventId, 1, new TeamStatsCallback() {
                    @Override
                    public void onSuccess(List<AnalizModel> awayList) {
                        // Both lists must reach matchCount, the same rule as in getStatistics.
                        if (homeList.size() >= matchCount && awayList.size() >= matchCount) {
                            // Reversed so that getSonucModel, which sums from the end, takes the
                            // first matchCount matches of each response.
                            Collections.reverse(homeList);
                            Collections.reverse(awayList);
                            AnalizModel model = getSonucModel(homeList, awayList);
                            footballAnalizCallback.onSuccess(model);
                        } else {
                            // Logs both sizes, so the failing side can be seen before the generic
                            // error is reported.
                            Log.d("eben", "Yeterli veri bulunamadı. Home: " + homeList.size() + ", Away: " + awayList.size());
                            footballAnalizCallback.onError(FootballAnalizEnum.SUNUCUDA_VERI_YOK);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // A failure of the away request discards the home list that has already
                        // been fetched.
                        footballAnalizCallback.onError(FootballAnalizEnum.SUNUCUDA_VERI_YOK);
                    }
                });
            }
            @Override
            public void onError(VolleyError error) {
                // The away request is not sent in this case.
                footballAnalizCallback.onError(FootballAnalizEnum.SUNUCUDA_VERI_YOK);
            }
        });
    }

    /**
     * Fetches one team's recent matches for the event, with matchHistoryType in the query and
     * matches from all tournaments allowed. The response holds the team object under data.h or
     * data.a with its name in n, and a match array data.m whose h and a sides carry n, rs and fhs.
     * Each match is oriented by comparing names, not ids.
     */
    private void fetchTeamStatisticsForGetStatisticsV2(int eventId, int matchHistoryType, TeamStatsCallback callback) {
        String url = "https://statisticsv2.iddaa.com/statistics/soccer/recent-matches/" + eventId + "?matchHistoryType=" + matchHistoryType + "&isOnlyCurrentTournament=false";
        // Unlike the other two fetch methods, this one adds to the returned RequestQueue directly.
        RequestQueue queue = MySingletonVolley.getInstance(application.getApplicationContext()).getRequestQueue();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A fresh list is made for each response and is handed to onSuccess on every path,
                // even when isSuccess is false or parsing fails, in which case it may be empty or
                // partial.
                List<AnalizModel> teamList = new ArrayList<>();
                if (response.optBoolean("isSuccess", false)) {
                    try {
                        JSONObject dataObject = response.getJSONObject("data");
                        // Type 0 reads the h object, and any other value reads the a object.
                        JSONObject teamObject = dataObject.getJSONObject(matchHistoryType == 0 ? "h" : "a");
                        String teamName = teamObject.optString("n");
                        JSONArray matchesArray = dataObject.getJSONArray("m");
                        for (int i = 0; i < matchesArray.length(); i++) {
                            JSONObject matchObj = matchesArray.getJSONObject(i);
                            JSONObject hObj = matchObj.getJSONObject("h");
                            JSONObject aObj = matchObj.getJSONObject("a");
                            AnalizModel model = new AnalizModel();
                            String hName = hObj.optString("n");
                            String aName = aObj.optString("n");
                            String homeTeamName;
                            String awayTeamName;
                            // Exact name match. When the studied team's name equals neither side,
                            // the else branch still treats it as the a side.
                            if (hName.equals(teamName)) {
                                // Takım ev sahibi
                                homeTeamName = hName;
                                awayTeamName = aName;
                                // The studied team played as h, so its rs and fhs become
                                // Home_attigi and Home_iy_attigi, and the opponent's become
                                // Home_yedigi and Home_iy_yedigi; the Away_* fields mirror these
                                // from the opponent's view. For h 2 (1) against a 0 (0), this
                                // gives Home_attigi 2, Home_yedigi 0, Away_attigi 0, Away_yedigi
                                // 2.
                                model.setHome(homeTeamName);
                                model.setHome_attigi(hObj.optInt("rs", 0));
                                model.setHome_iy_attigi(hObj.optInt("fhs", 0));
                                model.setHome_yedigi(aObj.optInt("rs", 0));
                                model.setHome_iy_yedigi(aObj.optInt("fhs", 0));
                                model.setAway(awayTeamName);
                                model.setAway_attigi(aObj.optInt("rs", 0));
                                model.setAway_iy_attigi(aObj.optInt("fhs", 0));
                                model.setAway_yedigi(hObj.optInt("rs", 0));
                                model.setAway_iy_yedigi(hObj.optInt("fhs", 0));
                            } else {
                                // Takım deplasman
                                homeTeamName = aName;
                                awayTeamName = hName;
                                // The studied team played as a, but it is still written into the
                                // Home_* fields so that every entry keeps it on the same side; for
                                // h 3 against a 1, Home_attigi is 1 and Home_yedigi is 3.
                                model.setHome(homeTeamName);
                                model.setHome_attigi(aObj.optInt("rs", 0));
                                model.setHome_iy_attigi(aObj.optInt("fhs", 0));
                                model.setHome_yedigi(hObj.optInt("rs", 0));
                                model.setHome_iy_yedigi(hObj.optInt("fhs", 0));
                                model.setAway(awayTeamName);
                                model.setAway_attigi(hObj.optInt("rs", 0));
                                model.setAway_iy_attigi(hObj.optInt("fhs", 0));
                                model.setAway_yedigi(aObj.optInt("rs", 0));
                                model.setAway_iy_yedigi(aObj.optInt("fhs", 0));
                            }
                            teamList.add(model);
                        }
                    } catch (Exception e) {
                        // Any exception, not only JSONException, stops parsing here, and the
                        // entries gathered so far are still delivered below.
                        e.printStackTrace();
                    }
                }
                // Reported as success whatever the parse result, so the caller must check the list
                // size.
                callback.onSuccess(teamList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The Volley error is passed on unchanged, and getStatisticsV2 maps it to
                // SUNUCUDA_VERI_YOK.
                callback.onError(error);
            }
        });
        queue.add(jsonObjectRequest);
    }

    /**
     * Connects the helper request to the chain in getStatisticsV2: onSuccess carries one team's
     * parsed matches, and onError carries the Volley failure.
     */
    private interface TeamStatsCallback {
        void onSuccess(List<AnalizModel> list);
        void onError(VolleyError error);
    }

    /**
     * Requests the alternative analysis URL and expects status.code, homeTeamForms and
     * awayTeamForms, each holding a title and a teamForm array. Unlike getStatistics, it reports
     * YETERLI_VERI_YOK for a bad status or too few matches and VOLLEY_HATASI for request failures.
     */
    public void getAlternativeStatistics(BultenModel bultenModel, IFootballAnalizCallback footballAnalizCallback) {
        List<AnalizModel> homeAnalizModelList = new ArrayList<>();
        List<AnalizModel> awayAnalizModelList = new ArrayList<>();
        MySingletonVolley.getInstance(application.getApplicationContext()).getRequestQueue();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, bultenModel.getAlternatifAnalizUrl(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Logs the whole raw response under the tag eben1.
                Log.d("eben1", "onResponse: "+ response.toString());
                try {

                    // A missing status object throws JSONException, which leaves both lists empty,
                    // so the size check then reports YETERLI_VERI_YOK.
                    JSONObject statusObject = response.getJSONObject("status");
                    int code = statusObject.optInt("code");

                    if (code == 200)
                    {
                        // optJSONObject returns null when the key is absent; that team is then
                        // skipped and its empty list fails the size check.
                        JSONObject jsonObjectHomeTeam = response.optJSONObject("homeTeamForms");

                        if (jsonObjectHomeTeam != null)
                        {
                            String hTeamName = jsonObjectHomeTeam.optString("title");

                            JSONArray jsonArrayHomeTeam = jsonObjectHomeTeam.getJSONArray("teamForm");
                            for (int i = 0; i < jsonArrayHomeTeam.length(); i++) {
                                AnalizModel model = new AnalizModel();

                                JSONObject teamFormObject = jsonArrayHomeTeam.optJSONObject(i);

                                // The form's title names the studied team. When it equals
                                // homeTeamName, that team played at home, so the home full-time
                                // and half-time scores become its scored goals and the away scores
                                // become its conceded goals. Only the Home name is set in this
                                // method.
                                if (teamFormObject.optString("homeTeamName").equals(hTeamName))
                                {
                                    model.setHome(teamFormObject.optString("homeTeamName"));
                                    model.setHome_attigi(teamFormObject.optInt("homeTeamOtScore", 0));
                                    model.setHome_iy_attigi(teamFormObject.optInt("htHomeScore", 0));

                                    model.setHome_yedigi(teamFormObject.optInt("awayTeamOtScore", 0));
                                    model.setHome_iy_yedigi(teamFormObject.optInt("htAwayScore", 0));

                                    model.setAway_attigi(teamFormObject.optInt("awayTeamOtScore", 0));
                                    model.setAway_iy_attigi(teamFormObject.optInt("htAwayScore", 0));

                                    model.setAway_yedigi(teamFormObject.optInt("homeTeamOtScore", 0));
                                    model.setAway_iy_yedigi(teamFormObject.optInt("htHomeScore", 0));
                                }
                                else
                                {
                                    // Otherwise the studied team is taken to be the away side; for
                                    // a form row 2-1 with the studied team away, Home_attigi is 1
                                    // and Home_yedigi is 2.
                                    model.setHome(teamFormObject.optString("awayTeamName"));
                                    model.setHome_attigi(teamFormObject.optInt("awayTeamOtScore", 0));
                                    model.setHome_iy_attigi(teamFormObject.optInt("htAwayScore", 0));

                                    model.setHome_yedigi(teamFormObject.optInt("homeTeamOtScore", 0));
                                    model.setHome_iy_yedigi(teamFormObject.optInt("htHomeScore", 0));

                                    model.setAway_attigi(teamFormObject.optInt("homeTeamOtScore", 0));
                                    model.setAway_iy_attigi(teamFormObject.optInt("htHomeScore", 0));

                                    model.setAway_yedigi(teamFormObject.optInt("awayTeamOtScore", 0));
                                    model.setAway_iy_yedigi(teamFormObject.optInt("htAwayScore", 0));
                                }

                                homeAnalizModelList.add(model);
                            }
                        }

                        JSONObject jsonObjectAwayTeam = response.optJSONObject("awayTeamForms");

                        if (jsonObjectAwayTeam != null)
                        {
                            String aTeamName = jsonObjectAwayTeam.optString("title");

                            JSONArray jsonArrayAwayTeam = jsonObjectAwayTeam.getJSONArray("teamForm");
                            for (int i = 0; i < jsonArrayAwayTeam.length(); i++) {
                                AnalizModel model = new AnalizModel();

                                JSONObject teamFormObject = jsonArrayAwayTeam.optJSONObject(i);

                                // The away team's forms are matched against its own title, again
                                // storing that team in the Home_* fields.
                                if (teamFormObject.optString("homeTeamName").equals(aTeamName))
                                {
                                    model.setHome(teamFormObject.optString("homeTeamName"));
                                    model.setHome_attigi(teamFormObject.optInt("homeTeamOtScore", 0));
                                    model.setHome_iy_attigi(teamFormObject.optInt("htHomeScore", 0));

                                    model.setHome_yedigi(teamFormObject.optInt("awayTeamOtScore", 0));
                                    model.setHome_iy_yedigi(teamFormObject.optInt("htAwayScore", 0));

                                    model.setAway_attigi(teamFormObject.optInt("awayTeamOtScore", 0));
                                    model.setAway_iy_attigi(teamFormObject.optInt("htAwayScore", 0));

                                    model.setAway_yedigi(teamFormObject.optInt("homeTeamOtScore", 0));
                                    model.setAway_iy_yedigi(teamFormObject.optInt("htHomeScore", 0));
                                }
                                else
                                {
                                    model.setHome(teamFormObject.optString("awayTeamName"));
                                    model.setHome_attigi(teamFormObject.optInt("awayTeamOtScore", 0));
                                    model.setHome_iy_attigi(teamFormObject.optInt("htAwayScore", 0));

                                    model.setHome_yedigi(teamFormObject.optInt("homeTeamOtScore", 0));
                                    model.setHome_iy_yedigi(teamFormObject.optInt("htHomeScore", 0));

                                    model.setAway_attigi(teamFormObject.optInt("homeTeamOtScore", 0));
                                    model.setAway_iy_attigi(teamFormObject.optInt("htHomeScore", 0));

                                    model.setAway_yedigi(teamFormObject.optInt("awayTeamOtScore", 0));
                                    model.setAway_iy_yedigi(teamFormObject.optInt("htAwayScore", 0));
                                }

                                awayAnalizModelList.add(model);
                            }
                        }
                    }
                    else
                    {
                        // A status other than 200 is reported as not enough data.
                        footballAnalizCallback.onError(FootballAnalizEnum.YETERLI_VERI_YOK);
                        // Without this return, execution would go on to the size check, which,
                        // with both lists empty, would call onError a second time.
                        return;
                    }

                } catch (JSONException e) {
                    // For example, if awayTeamForms has no teamForm array, the home list is kept,
                    // the away list stays empty, and the size check reports the error.
                    e.printStackTrace();
                }

                // Same threshold and reversal as the other two paths, so all three hand
                // getSonucModel lists in the same order.
                if (homeAnalizModelList.size() >= matchCount && awayAnalizModelList.size() >= matchCount) {
                    Collections.reverse(homeAnalizModelList);
                    Collections.reverse(awayAnalizModelList);
                    AnalizModel model = getSonucModel(homeAnalizModelList, awayAnalizModelList);

                    footballAnalizCallback.onSuccess(model);
                } else {
                    footballAnalizCallback.onError(FootballAnalizEnum.YETERLI_VERI_YOK);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only this path separates transport failures from missing data through a separate
                // code.
                footballAnalizCallback.onError(FootballAnalizEnum.VOLLEY_HATASI);
            }
        });

        MySingletonVolley.getInstance(application.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sums goals over the last matchCount entries of each list, reading only the getHome_* fields,
     * because every parser stores the studied team there. The result's Home_* fields are the home
     * team's totals and its Away_* fields are the away team's totals; the names are the fixed
     * labels HOME and AWAY. A list shorter than matchCount adds nothing and leaves its totals at
     * 0, although every caller checks the sizes beforehand.
     */
    private AnalizModel getSonucModel(List<AnalizModel> homeAnalizModelList, List<AnalizModel> awayAnalizModelList)
    {
        AnalizModel sonucModel = new AnalizModel();
        int sonuc_home_attigi = 0, sonuc_home_yedigi = 0, sonuc_home_iy_attigi = 0, sonuc_home_iy_yedigi = 0, sonuc_away_attigi = 0, sonuc_away_yedigi = 0, sonuc_away_iy_attigi = 0, sonuc_away_iy_yedigi = 0;

        if (homeAnalizModelList.size() >= matchCount){
            // With 7 entries and matchCount 5, start is 2 and end is 6, so indices 6 down to 2 are
            // summed, which is exactly five matches; the direction of the loop does not change the
            // sums.
            int start = homeAnalizModelList.size() - matchCount;
            int end = homeAnalizModelList.size() - 1;
            for (int i = end; i >= start; i--) {
                sonuc_home_attigi = sonuc_home_attigi + homeAnalizModelList.get(i).getHome_attigi();
                sonuc_home_yedigi = sonuc_home_yedigi + homeAnalizModelList.get(i).getHome_yedigi();
                sonuc_home_iy_attigi = sonuc_home_iy_attigi + homeAnalizModelList.get(i).getHome_iy_attigi();
                sonuc_home_iy_yedigi = sonuc_home_iy_yedigi + homeAnalizModelList.get(i).getHome_iy_yedigi();
            }
        }

        if (awayAnalizModelList.size() >= matchCount){
            int start2 = awayAnalizModelList.size() - matchCount;
            int end2 = awayAnalizModelList.size() - 1;
            for (int i = end2; i >= start2; i--) {
                // getHome_* is read here as well, because in the away list the studied away team
                // is stored in the home fields.
                sonuc_away_attigi = sonuc_away_attigi + awayAnalizModelList.get(i).getHome_attigi();
                sonuc_away_yedigi = sonuc_away_yedigi + awayAnalizModelList.get(i).getHome_yedigi();
                sonuc_away_iy_attigi = sonuc_away_iy_attigi + awayAnalizModelList.get(i).getHome_iy_attigi();
                sonuc_away_iy_yedigi = sonuc_away_iy_yedigi + awayAnalizModelList.get(i).getHome_iy_yedigi();
            }
        }

        sonucModel.setHome("HOME");
        sonucModel.setHome_attigi(sonuc_home_attigi);
        sonucModel.setHome_yedigi(sonuc_home_yedigi);
        sonucModel.setHome_iy_attigi(sonuc_home_iy_attigi);
        sonucModel.setHome_iy_yedigi(sonuc_home_iy_yedigi);
        sonucModel.setAway("AWAY");
        sonucModel.setAway_attigi(sonuc_away_attigi);
        sonucModel.setAway_yedigi(sonuc_away_yedigi);
        sonucModel.setAway_iy_attigi(sonuc_away_iy_attigi);
        sonucModel.setAway_iy_yedigi(sonuc_away_iy_yedigi);

        return sonucModel;
    }

    /**
     * Expects a summed model from getSonucModel. Totals are divided by matchCount into per-match
     * averages. Each side's attack average is paired with the other side's defence average, and
     * the product divided by the sum gives a coefficient. The full-time and half-time coefficients
     * are averaged, and the expected goals are the full-time sum times that average, rounded.
     * Labels and percentages for over/under and both-teams-score are then derived from the rounded
     * goals.
     */
    public SkorTahminModel getSkorTahmini(AnalizModel analizModel)
    {
        SkorTahminModel skorTahminModel = new SkorTahminModel();
        // Stores the divisor used below, so the returned totals can be read per match.
        skorTahminModel.setMacSayisi(matchCount);

        //İstatistikler
        skorTahminModel.setEvsahibiAttigiGol(analizModel.getHome_attigi());
        skorTahminModel.setMisafirAttigiGol(analizModel.getAway_attigi());
        skorTahminModel.setEvsahibiYedigiGol(analizModel.getHome_yedigi());
        skorTahminModel.setMisafirYedigiGol(analizModel.getAway_yedigi());

        //Poisson Hesaplaması İçin Veriler
        // --- Gol Ortalamaları (Tam Maç) ---
        double ev_atilan_gol_ortalama = (double) analizModel.getHome_attigi() / matchCount;
        double ev_yenilen_gol_ortalama = (double) analizModel.getHome_yedigi() / matchCount;
        double dep_atilan_gol_ortalama = (double) analizModel.getAway_attigi() / matchCount;
        double dep_yenilen_gol_ortalama = (double) analizModel.getAway_yedigi() / matchCount;

// --- Gol Ortalamaları (İlk Yarı) ---
        double ev_atilan_gol_ortalama_iy = (double) analizModel.getHome_iy_attigi() / matchCount;
        double ev_yenilen_gol_ortalama_iy = (double) analizModel.getHome_iy_yedigi() / matchCount;
        double dep_atilan_gol_ortalama_iy = (double) analizModel.getAway_iy_attigi() / matchCount;
        double dep_yenilen_gol_ortalama_iy = (double) analizModel.getAway_iy_yedigi() / matchCount;

// --- Ana Değişkenler (TAM MAÇ) ---
        double ev_atilan_ort_dep_yenilen_ort_maclik = ev_atilan_gol_ortalama * dep_yenilen_gol_ortalama;
        double dep_atilan_ort_ev_yenilen_ort_maclik = dep_atilan_gol_ortalama * ev_yenilen_gol_ortalama;
        double ev_atilan_ort_dep_yenilen_ort_toplam = ev_atilan_gol_ortalama + dep_yenilen_gol_ortalama;
        double dep_atilan_ort_ev_yenilen_ort_toplam = dep_atilan_gol_ortalama + ev_yenilen_gol_ortalama;

// --- Ana Değişkenler (İLK YARI) ---
        double ev_atilan_ort_dep_yenilen_ort_maclik_iy = ev_atilan_gol_ortalama_iy * dep_yenilen_gol_ortalama_iy;
        double dep_atilan_ort_ev_yenilen_ort_maclik_iy = dep_atilan_gol_ortalama_iy * ev_yenilen_gol_ortalama_iy;
        double ev_atilan_ort_dep_yenilen_ort_toplam_iy = ev_atilan_gol_ortalama_iy + dep_yenilen_gol_ortalama_iy;
        double dep_atilan_ort_ev_yenilen_ort_toplam_iy = dep_atilan_gol_ortalama_iy + ev_yenilen_gol_ortalama_iy;

// --- Gol Katsayısı Hesaplaması ---
// Payda 0 ise 1 alınarak sıfıra bölme önlenir.
        double payda_ev_tam = (ev_atilan_ort_dep_yenilen_ort_toplam == 0.0 ? 1.0 : ev_atilan_ort_dep_yenilen_ort_toplam);
        double payda_dep_tam = (dep_atilan_ort_ev_yenilen_ort_toplam == 0.0 ? 1.0 : dep_atilan_ort_ev_yenilen_ort_toplam);
        double payda_ev_iy = (ev_atilan_ort_dep_yenilen_ort_toplam_iy == 0.0 ? 1.0 : ev_atilan_ort_dep_yenilen_ort_toplam_iy);
        double payda_dep_iy = (dep_atilan_ort_ev_yenilen_ort_toplam_iy == 0.0 ? 1.0 : dep_atilan_ort_ev_yenilen_ort_toplam_iy);

// Gol Katsayıları (pay 0 ise 1/matchCount alınır)
        double kat_ev_tam = (ev_atilan_ort_dep_yenilen_ort_maclik == 0.0 ? 1.0 / matchCount : ev_atilan_ort_dep_yenilen_ort_maclik) / payda_ev_tam;
        double kat_dep_tam = (dep_atilan_ort_ev_yenilen_ort_maclik == 0.0 ? 1.0 / matchCount : dep_atilan_ort_ev_yenilen_ort_maclik) / payda_dep_tam;

        double kat_ev_iy = (ev_atilan_ort_dep_yenilen_ort_maclik_iy == 0.0 ? 1.0 / matchCount : ev_atilan_ort_dep_yenilen_ort_maclik_iy) / payda_ev_iy;
        double kat_dep_iy = (dep_atilan_ort_ev_yenilen_ort_maclik_iy == 0.0 ? 1.0 / matchCount : dep_atilan_ort_ev_yenilen_ort_maclik_iy) / payda_dep_iy;

// Ortalama Katsayılar: ev ve deplasman için ayrı ayrı (Tam Maç + İY) / 2
        double ev_gol_kat_sayisi = (kat_ev_tam + kat_ev_iy) / 2.0;
        double dep_gol_kat_sayisi = (kat_dep_tam + kat_dep_iy) / 2.0;

// --- Beklenen Goller (Skor Hesaplaması İçin) ---
        int beklenen_ev_atilan_gol = (int) Math.round(ev_atilan_ort_dep_yenilen_ort_toplam * ev_gol_kat_sayisi);
        int beklenen_dep_atilan_gol = (int) Math.round(dep_atilan_ort_ev_yenilen_ort_toplam * dep_gol_kat_sayisi);

        // Sadece tam maç tahmini ayarlanır.
        skorTahminModel.setEvsahibiSkor(beklenen_ev_atilan_gol);
        skorTahminModel.setMisafirSkor(beklenen_dep_atilan_gol);

        //Alt-Üst Tahmini
        int ev_dep_beklenen_gol_toplam = beklenen_ev_atilan_gol + beklenen_dep_atilan_gol;

        // Maps the total expected goals to a label and a percentage range: 0 gives ALT 80–90, 1
        // gives ALT 65–80, 2 gives ALT 50–65, 3 gives UST 50–60, 4 gives UST 60–70, 5 gives UST
        // 70–80, and 6 or more gives UST 80–90, with both ends included.
        if (ev_dep_beklenen_gol_toplam == 0)
        {
            // nextInt(11) returns 0–10, so this percentage is 80–90. The figure is random and not
            // derived from the statistics, so calling the method twice on the same model can give
            // different percentages.
            int altUstOran = new Random().nextInt(11) + 80;
            skorTahminModel.setAltUstTahmin(application.getString(R.string.ALT));
            skorTahminModel.setAltUstTahminOrani(altUstOran);
        }
        else if (ev_dep_beklenen_gol_toplam == 1)
        {
            int altUstOran = new Random().nextInt(16) + 65;
            skorTahminModel.setAltUstTahmin(application.getString(R.string.ALT));
            skorTahminModel.setAltUstTahminOrani(altUstOran);
        }
        else if (ev_dep_beklenen_gol_toplam == 2)
        {
            int altUstOran = new Random().nextInt(16) + 50;
            skorTahminModel.setAltUstTahmin(application.getString(R.string.ALT));
            skorTahminModel.setAltUstTahminOrani(altUstOran);
        }
        else if (ev_dep_beklenen_gol_toplam == 3)
        {
            int altUstOran = new Random().nextInt(11) + 50;
            skorTahminModel.setAltUstTahmin(application.getString(R.string.UST));
            skorTahminModel.setAltUstTahminOrani(altUstOran);
        }
        else if (ev_dep_beklenen_gol_toplam == 4)
        {
            int altUstOran = new Random().nextInt(11) + 60;
            skorTahminModel.setAltUstTahmin(application.getString(R.string.UST));
            skorTahminModel.setAltUstTahminOrani(altUstOran);
        }
        else if (ev_dep_beklenen_gol_toplam == 5)
        {
            int altUstOran = new Random().nextInt(11) + 70;
            skorTahminModel.setAltUstTahmin(application.getString(R.string.UST));
            skorTahminModel.setAltUstTahminOrani(altUstOran);
        }
        else if (ev_dep_beklenen_gol_toplam >= 6)
        {
            int altUstOran = new Random().nextInt(11) + 80;
            skorTahminModel.setAltUstTahmin(application.getString(R.string.UST));
            skorTahminModel.setAltUstTahminOrani(altUstOran);
        }

        //Karşılıklı Gol Oranı Tahmini
        int ev_kgol_orani = 0;
        // Each side's expected goals give a partial percentage: 1 gives 60–70, 2 to 4 give 71–80,
        // 5 or more gives 81–92, and 0 leaves it at 0.
        if (beklenen_ev_atilan_gol == 1)
        {
            ev_kgol_orani = new Random().nextInt(11) + 60;
        }
        else if (beklenen_ev_atilan_gol >= 2 && beklenen_ev_atilan_gol <= 4)
        {
            ev_kgol_orani = new Random().nextInt(10) + 71;
        }
        else if (beklenen_ev_atilan_gol >= 5)
        {
            ev_kgol_orani = new Random().nextInt(12) + 81;
        }

        int dep_kgol_orani = 0;
        if (beklenen_dep_atilan_gol == 1)
        {
            dep_kgol_orani = new Random().nextInt(11) + 60;
        }
        else if (beklenen_dep_atilan_gol >= 2 && beklenen_dep_atilan_gol <= 4)
        {
            dep_kgol_orani = new Random().nextInt(10) + 71;
        }
        else if (beklenen_dep_atilan_gol >= 5)
        {
            dep_kgol_orani = new Random().nextInt(12) + 81;
        }

        // Integer division truncates, so 65 and 78 give 71; the average is used only when both
        // sides expect at least one goal, so neither part is 0 then.
        int kgol_oran_ortalama = (ev_kgol_orani + dep_kgol_orani) / 2;

        // Both sides must expect a goal for VAR.
        if (beklenen_ev_atilan_gol >= 1 && beklenen_dep_atilan_gol >= 1)
        {
            skorTahminModel.setKgGolTahmin(application.getString(R.string.VAR));
            skorTahminModel.setKgGolTahminOrani(kgol_oran_ortalama);
        }
        else
        {
            // For YOK, the average above is discarded and a fresh random value from 60 to 85 is
            // used instead.
            kgol_oran_ortalama = new Random().nextInt(26) + 60;
            skorTahminModel.setKgGolTahmin(application.getString(R.string.YOK));
            skorTahminModel.setKgGolTahminOrani(kgol_oran_ortalama);
        }

        return skorTahminModel;
    }

    /**
     * Stores a new AnalizModel with the eight goal counts taken from the argument, so the cached
     * object is not the argument itself; team names are not copied.
     */
    public void setAnalizModelForCezaliSakatOyuncular(AnalizModel model)
    {
        cezaliSakatModel = new AnalizModel();

        cezaliSakatModel.setHome_attigi(model.getHome_attigi());
        cezaliSakatModel.setAway_attigi(model.getAway_attigi());
        cezaliSakatModel.setHome_yedigi(model.getHome_yedigi());
        cezaliSakatModel.setAway_yedigi(model.getAway_yedigi());

        cezaliSakatModel.setHome_iy_attigi(model.getHome_iy_attigi());
        cezaliSakatModel.setHome_iy_yedigi(model.getHome_iy_yedigi());
        cezaliSakatModel.setAway_iy_attigi(model.getAway_iy_attigi());
        cezaliSakatModel.setAway_iy_yedigi(model.getAway_iy_yedigi());
    }

    /**
     * Returns null until setAnalizModelForCezaliSakatOyuncular has been called.
     */
    public AnalizModel getCezaliSakatModel()
    {
        return cezaliSakatModel;
    }

    /**
     * Exposes the divisor and the minimum list size fixed at construction, for example so that
     * totals can be shown per match.
     */
    public int getMatchCount()
    {
        return matchCount;
    }

    /**
     * Repeats the expected-goal calculation of getSkorTahmini with the same zero substitutions and
     * returns only the sum of the two rounded expected scores, with no randomness. For the same
     * model it equals the home score plus the away score set there, so the worked example there
     * gives 2 for the home side.
     */
    public int getSkorToplam(AnalizModel analizModel)
    {
        // İstatistikleri çekiyoruz
        double home_attigi = analizModel.getHome_attigi();
        double away_attigi = analizModel.getAway_attigi();
        double home_yedigi = analizModel.getHome_yedigi();
        double away_yedigi = analizModel.getAway_yedigi();

        double home_iy_attigi = analizModel.getHome_iy_attigi();
        double away_iy_attigi = analizModel.getAway_iy_attigi();
        double home_iy_yedigi = analizModel.getHome_iy_yedigi();
        double away_iy_yedigi = analizModel.getAway_iy_yedigi();

        // --- Maç Başına Ortalamalar ---
        double ev_atilan_gol_ortalama = home_attigi / matchCount;
        double ev_yenilen_gol_ortalama = home_yedigi / matchCount;
        double dep_atilan_gol_ortalama = away_attigi / matchCount;
        double dep_yenilen_gol_ortalama = away_yedigi / matchCount;

        double ev_atilan_gol_ortalama_iy = home_iy_attigi / matchCount;
        double ev_yenilen_gol_ortalama_iy = home_iy_yedigi / matchCount;
        double dep_atilan_gol_ortalama_iy = away_iy_attigi / matchCount;
        double dep_yenilen_gol_ortalama_iy = away_iy_yedigi / matchCount;

        // --- Dinamik Katsayıların Hesaplanması (Poisson) ---

        // Maç Sonu Hesaplaması (TAM MAÇ)
        double ev_beklenen_gol = ev_atilan_gol_ortalama * dep_yenilen_gol_ortalama;
        double ev_beklenen_komple = (ev_atilan_gol_ortalama + dep_yenilen_gol_ortalama);

        double dep_beklenen_gol = dep_atilan_gol_ortalama * ev_yenilen_gol_ortalama;
        double dep_beklenen_komple = dep_atilan_gol_ortalama + ev_yenilen_gol_ortalama;

        // İlk Yarı Hesaplaması (İY)
        double ev_beklenen_gol_iy = ev_atilan_gol_ortalama_iy * dep_yenilen_gol_ortalama_iy;
        double ev_beklenen_komple_iy = (ev_atilan_gol_ortalama_iy + dep_yenilen_gol_ortalama_iy);

        double dep_beklenen_gol_iy = dep_atilan_gol_ortalama_iy * ev_yenilen_gol_ortalama_iy;
        double dep_beklenen_komple_iy = dep_atilan_gol_ortalama_iy + ev_yenilen_gol_ortalama_iy;

        // --- Gol Katsayısı (GolKatSayisi) Hesaplama: Poisson Oranı ---
        // Pay 0 ise 1/matchCount, payda 0 ise 1 alınır.
        // Tam Maç Katsayısı
        double ev_katsayisi_tam = (ev_beklenen_gol == 0.0 ? 1.0 / matchCount : ev_beklenen_gol) / (ev_beklenen_komple == 0.0 ? 1.0 : ev_beklenen_komple);
        double dep_katsayisi_tam = (dep_beklenen_gol == 0.0 ? 1.0 / matchCount : dep_beklenen_gol) / (dep_beklenen_komple == 0.0 ? 1.0 : dep_beklenen_komple);

        // İlk Yarı Katsayısı
        double ev_katsayisi_iy = (ev_beklenen_gol_iy == 0.0 ? 1.0 / matchCount : ev_beklenen_gol_iy) / (ev_beklenen_komple_iy == 0.0 ? 1.0 : ev_beklenen_komple_iy);
        double dep_katsayisi_iy = (dep_beklenen_gol_iy == 0.0 ? 1.0 / matchCount : dep_beklenen_gol_iy) / (dep_beklenen_komple_iy == 0.0 ? 1.0 : dep_beklenen_komple_iy);

        // Ortalama Gol Katsayıları (ev ve deplasman ayrı)
        double ev_gol_kat_sayisi_ortalama = (ev_katsayisi_tam + ev_katsayisi_iy) / 2.0;
        double dep_gol_kat_sayisi_ortalama = (dep_katsayisi_tam + dep_katsayisi_iy) / 2.0;

        // Toplam gol: ev ve deplasman beklenen gollerinin toplamı
        int toplamGolAdeti = (int) Math.round(ev_beklenen_komple * ev_gol_kat_sayisi_ortalama) +
                (int) Math.round(dep_beklenen_komple * dep_gol_kat_sayisi_ortalama);

        return toplamGolAdeti;
    }

    /**
     * Each outcome of a request ends in one call on this interface: onSuccess with the summed
     * model, or onError with a reason code.
     */
    public interface IFootballAnalizCallback{
        void onSuccess(AnalizModel analizModel);
        void onError(FootballAnalizEnum analizEnum);
    }

    /**
     * SUNUCUDA_VERI_YOK comes from getStatistics and getStatisticsV2 for any failure, while
     * YETERLI_VERI_YOK and VOLLEY_HATASI come only from getAlternativeStatistics.
     */
    public enum FootballAnalizEnum{
        YETERLI_VERI_YOK,
        SUNUCUDA_VERI_YOK,
        VOLLEY_HATASI
    }
}
