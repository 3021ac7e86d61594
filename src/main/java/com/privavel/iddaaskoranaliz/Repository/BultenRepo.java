/*
 * Fetches betting and live-score data as JSON over Volley, turns it into model lists and hands
 * them to callbacks. getCompetitions fills the shared competitionsList set. getBulten later reads
 * that set to attach a CompetitionModel to each event by matching ids, so competitions must be
 * loaded first for events to carry one. getBulten and getFootballResults each build a list of
 * BultenModel or ResultModel, sort it by time ascending and report it through EventsCallback or
 * ResultsCallback, using BultenEnum to tell a transport failure from an unsuccessful server reply.
 * Every request is queued on the MySingletonVolley singleton, and the callbacks run when Volley
 * delivers the response.
 */
package com.privavel.iddaaskoranaliz.Repository;

import android.app.Application;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Models.CompetitionModel;
import com.privavel.iddaaskoranaliz.Models.ResultModel;
import com.privavel.iddaaskoranaliz.MySingletonVolley;
import com.privavel.iddaaskoranaliz.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the Application only to reach the application context for the request queue and to read
 * string resources used as fallback values.
 */
public class BultenRepo {
    private Application application;
    /**
     * Competitions accumulate here across calls to getCompetitions and are never removed by this
     * class; whether a repeated competition is stored twice depends on CompetitionModel's equals
     * and hashCode.
     */
    private final HashSet<CompetitionModel> competitionsList = new HashSet<>();

    public BultenRepo(Application application) {
        this.application = application;
    }

    /**
     * Receives only a flag: true when the reply reported isSuccess, even if parsing stopped early
     * on a JSONException, and false on an unsuccessful reply or a Volley error.
     */
    public interface CompetitionsCallback {
        void onFinished(boolean success);
    }

    /**
     * onSuccess gets the event list already sorted by date; onError gets which of the two failure
     * kinds occurred.
     */
    public interface EventsCallback {
        void onSuccess(List<BultenModel> events);
        void onError(BultenRepo.BultenEnum error);
    }

    /**
     * VOLLEY_ERROR comes from the Volley error listeners; SUNUCUDAN_YANIT_GELMEDI is used when a
     * response arrived but its success marker was missing or negative.
     */
    public enum BultenEnum{
        VOLLEY_ERROR,
        SUNUCUDAN_YANIT_GELMEDI,
    }

    /**
     * Requests the competition list and adds one CompetitionModel per entry of the response's data
     * array to competitionsList.
     */
    public void getCompetitions(CompetitionsCallback callback) {
        String URL = "https://sportsbookv2.iddaa.com/sportsbook/competitions";
        MySingletonVolley.getInstance(application.getApplicationContext()).getRequestQueue();
        JsonObjectRequest bultenRequest = new JsonObjectRequest(
                Request.Method.GET,
                URL,
                null,
                response -> {
                    // A missing isSuccess key counts as failure through the false default.
                    if (response.optBoolean("isSuccess", false)) {
                        try {
                            // getJSONArray throws when data is absent or not an array, which lands
                            // in the catch below with nothing added.
                            JSONArray data = response.getJSONArray("data");

                            // Fields are read with opt getters, so absent keys become 0, an empty
                            // string, or NA for the short name instead of throwing; only a
                            // non-object entry aborts the loop, keeping the competitions added
                            // before it.
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject competition = data.getJSONObject(i);
                                CompetitionModel model = new CompetitionModel();
                                model.setId(competition.optInt("i"));
                                model.setcShortName(competition.optString("cid", "NA"));
                                model.setP(competition.optInt("p", 0));
                                model.setcImageUrl(competition.optString("ic"));
                                model.setcSportId(competition.optString("si"));
                                model.setcRef(competition.optInt("cref"));
                                model.setcLongName(competition.optString("n"));
                                competitionsList.add(model);
                            }

                        } catch (JSONException e) {
                            // Only the stack trace is printed; the success callback still follows.
                            e.printStackTrace();
                        }
                        // Reports true after the try even when an exception cut parsing short, so
                        // a caller can see success with a partially filled set.
                        callback.onFinished(true);
                    } else {
                        callback.onFinished(false);
                    }
                },
                error -> callback.onFinished(false));
        // Request'i kuyruğa ekle
        MySingletonVolley.getInstance(application.getApplicationContext()).addToRequestQueue(bultenRequest);
    }

    /**
     * Loads the events for the given stId, copies per-event fields and selected odds into
     * BultenModels, and returns them sorted by event date; stId is also part of the statistics URL
     * stored on every model.
     */
    public void getBulten(int stId, BultenRepo.EventsCallback callback) {
        // A new list per call, captured by the response lambda, so separate calls never share
        // results.
        List<BultenModel> mBultenList = new ArrayList<>();
        String bultenUrl = "https://sportsbookv2.iddaa.com/sportsbook/events?st=" + stId + "&type=0&version=1";
        // Base statistics URL; each event appends its own id and /20 to it below.
        String analizUrl = "https://statisticsv2.iddaa.com/statistics/lastmatches/" + stId + "/";
        MySingletonVolley.getInstance(application.getApplicationContext()).getRequestQueue();
        JsonObjectRequest bultenRequest = new JsonObjectRequest(
                Request.Method.GET,
                bultenUrl,
                null,
                response -> {
                    if (response.optBoolean("isSuccess", false)) {
                        try {
                            JSONObject data = response.getJSONObject("data");
                            JSONArray events = data.getJSONArray("events");

                            for (int i = 0; i < events.length(); i++) {
                                JSONObject event = events.getJSONObject(i);
                                BultenModel model = new BultenModel();
                                model.setEventId(event.optInt("i"));
                                model.setCompetitionId(event.optInt("ci"));
                                model.setBrId(event.optInt("bri"));
                                model.setSportId(event.optInt("sid"));
                                // Team names fall back to localized placeholder strings when hn or
                                // an is absent.
                                model.setHomeName(event.optString("hn", application.getString(R.string.ev_sahibi)));
                                model.setAwayName(event.optString("an", application.getString(R.string.misafir)));
                                // For stId 7 and event id 123 this appends 123/20 to the base URL,
                                // which already ends in 7/.
                                model.setAnalizUrl(analizUrl + event.optInt("i") + "/20");
                                // The alternative statistics URL depends only on the event id, not
                                // on stId.
                                model.setAlternatifAnalizUrl("https://www.bilyoner.com/api/mobile/match-card/" + event.optInt("i") + "/statistics");
                                model.setMbc(event.optInt("mbc", 0));
                                // The date becomes the sort key below; a missing d gives 0, which
                                // sorts first.
                                model.setEventDate(event.optLong("d"));

                                // Bültende maçın hangi lige ait oldugu bu aşamada set ediliyor
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    for (CompetitionModel competitionModel : competitionsList) {
                                        if (competitionModel.getId() == event.optInt("ci")) {
                                            model.setCompetition(competitionModel);
                                            break;
                                        }
                                    }
                                } else {
                                    Optional<CompetitionModel> competitionModel = competitionsList.stream().filter(k -> k.getId() == event.optInt("ci")).findFirst();
                                    competitionModel.ifPresent(model::setCompetition);
                                }

                                // getJSONArray throws when an event has no m array; the catch then
                                // ends the whole loop, dropping that event and all later ones
                                // while keeping earlier ones.
                                JSONArray marketler = event.getJSONArray("m");
                                for (int j = 0; j < marketler.length(); j++) {
                                    JSONObject marketObject = marketler.optJSONObject(j);

                                    // Market parsing depends on the sport id: sid 1 reads markets
                                    // with st 1, 101 (only with sov 2.5) and 89, while sid 2 reads
                                    // st 2 and 114. Events of any other sport keep only their
                                    // basic fields.
                                    if (event.optInt("sid") == 1) {
                                        if (marketObject.optString("st").equals("1")) {
                                            JSONArray oranlar = marketObject.getJSONArray("o");
                                            for (int k = 0; k < oranlar.length(); k++) {
                                                JSONObject oran = oranlar.getJSONObject(k);
                                                // Outcome numbers map to setters: no 1 to MsSonuc1,
                                                // no 2 to MsSonuc0 and no 3 to MsSonuc2. An outcome
                                                // without odd is stored as 1.00.
                                                if (oran.optInt("no") == 1) {
                                                    model.setMsSonuc1(oran.optDouble("odd", 1.00));
                                                }
                                                if (oran.optInt("no") == 2) {
                                                    model.setMsSonuc0(oran.optDouble("odd", 1.00));
                                                }
                                                if (oran.optInt("no") == 3) {
                                                    model.setMsSonuc2(oran.optDouble("odd", 1.00));
                                                }
                                            }
                                        }
                                        // The sov check limits this market type to the 2.5 line;
                                        // entries with another sov are ignored.
                                        if (marketObject.optString("st").equals("101") && marketObject.optString("sov").equals("2.5")) {
                                            JSONArray oranlar = marketObject.getJSONArray("o");
                                            for (int k = 0; k < oranlar.length(); k++) {
                                                JSONObject oran = oranlar.getJSONObject(k);
                                                if (oran.optInt("no") == 1) {
                                                    // Outcome no 1 goes to MsAltOran and no 2 to
                                                    // MsUstOran.
                                                    model.setMsAltOran(oran.optDouble("odd", 1.00));
                                                }
                                                if (oran.optInt("no") == 2) {
                                                    model.setMsUstOran(oran.optDouble("odd", 1.00));
                                                }
                                            }
                                        }
                                        if (marketObject.optString("st").equals("89")) {
                                            JSONArray oranlar = marketObject.getJSONArray("o");
                                            for (int k = 0; k < oranlar.length(); k++) {
                                                JSONObject oran = oranlar.getJSONObject(k);
                                                if (oran.optInt("no") == 1) {
                                                    // Outcome no 1 sets MsKgVar and no 2 sets MsKgYok.
                                                    model.setMsKgVar(oran.optDouble("odd", 1.00));
                                                }
                                                if (oran.optInt("no") == 2) {
                                                    model.setMsKgYok(oran.optDouble("odd", 1.00));
                                                }
                                            }
                                        }
                                    }
                                    // For sid 2 only two outcomes are read, so no 2 fills MsSonuc2
                                    // here, while for sid 1 it fills MsSonuc0.
                                    if (event.optInt("sid") == 2) {
                                        if (marketObject.optString("st").equals("2")) {
                                            JSONArray oranlar = marketObject.getJSONArray("o");
                                            for (int k = 0; k < oranlar.length(); k++) {
                                                JSONObject oran = oranlar.getJSONObject(k);
                                                if (oran.optInt("no") == 1) {
                                                    model.setMsSonuc1(oran.optDouble("odd", 1.00));
                                                }
                                                if (oran.optInt("no") == 2) {
                                                    model.setMsSonuc2(oran.optDouble("odd", 1.00));
                                                }
                                            }
                                        }
                                        // Unlike st 101 for sid 1, this market is taken without
                                        // checking sov.
                                        if (marketObject.optString("st").equals("114")) {
                                            JSONArray oranlar = marketObject.getJSONArray("o");
                                            for (int k = 0; k < oranlar.length(); k++) {
                                                JSONObject oran = oranlar.getJSONObject(k);
                                                if (oran.optInt("no") == 1) {
                                                    model.setMsAltOran(oran.optDouble("odd", 1.00));
                                                }
                                                if (oran.optInt("no") == 2) {
                                                    model.setMsUstOran(oran.optDouble("odd", 1.00));
                                                }
                                            }
                                        }
                                    }
                                }
                                // A model is added only after all of its markets have parsed
                                // without an exception.
                                mBultenList.add(model);
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        // Sorts ascending by eventDate; this runs even after a parse error, so a
                        // partial list still arrives sorted through onSuccess.
                        Collections.sort(mBultenList, new Comparator<BultenModel>() {
                            @Override
                            public int compare(BultenModel o1, BultenModel o2) {
                                return Long.compare(o1.getEventDate(), o2.getEventDate());
                            }
                        });
                        callback.onSuccess(mBultenList);
                    } else {
                        // An unsuccessful reply yields SUNUCUDAN_YANIT_GELMEDI, distinct from the
                        // VOLLEY_ERROR sent by the error listener below.
                        callback.onError(BultenEnum.SUNUCUDAN_YANIT_GELMEDI);
                    }
                },
                error -> {
                    error.printStackTrace();
                    callback.onError(BultenEnum.VOLLEY_ERROR);
                });
        // Request'i kuyruğa ekle
        MySingletonVolley.getInstance(application.getApplicationContext()).addToRequestQueue(bultenRequest);
    }

    /**
     * Fetches the soccer live-score list for the day of startDate and flattens every event of
     * every competition into a ResultModel tagged with that competition's title and id, then sorts
     * the list by kickoff time.
     */
    public void getFootballResults(long startDate, ResultsCallback callback) {
        // API tarih formatı: yyyy-MM-dd
        String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startDate);
        // startDate is epoch milliseconds formatted in the device's default time zone, so the
        // requested day is the local calendar day of that instant.
        String URL = "https://www.bilyoner.com/api/mobile/live-score/event/v2/soccer?date=" + dateStr;
        // Çıktı tarih formatı
        final SimpleDateFormat outputSdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Match dates are parsed to millisecond precision with no zone field, so they are read as
        // device-local time; parse ignores any text after the milliseconds, and a string in
        // another shape throws, which is caught per event below.
        final SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());

        // A new list per call, filled inside the response lambda.
        List<ResultModel> mResultList = new ArrayList<>();

        JsonObjectRequest resultRequest = new JsonObjectRequest(
                Request.Method.GET,
                URL,
                null,
                response -> {
                    JSONObject status = response.optJSONObject("status");
                    // Success here means a status object whose code is 200; a missing status
                    // counts as failure.
                    if (status != null && status.optInt("code") == 200) {
                        try {
                            JSONArray competitions = response.optJSONArray("competitions");
                            // A missing competitions array, or a missing events array below, is
                            // skipped rather than treated as an error, so the callback can receive
                            // an empty list.
                            if (competitions != null) {
                                for (int i = 0; i < competitions.length(); i++) {
                                    JSONObject competition = competitions.getJSONObject(i);
                                    String leagueName = competition.optString("title");
                                    // leagueId falls back to -1 when the competition has no id.
                                    int leagueId = competition.optInt("id", -1);

                                    JSONArray events = competition.optJSONArray("events");
                                    if (events != null) {
                                        for (int j = 0; j < events.length(); j++) {
                                            JSONObject event = events.getJSONObject(j);
                                            ResultModel model = new ResultModel();

                                            model.setHomeTeam(event.optString("homeTeam"));
                                            model.setAwayTeam(event.optString("awayTeam"));
                                            model.setLeagueName(leagueName);
                                            model.setLeagueId(leagueId);

                                            // Maç tarihini ve "HH:mm" formatında saatini ayarla
                                            String matchDate = event.optString("matchDate");
                                            // A date that fails to parse is only logged; the model
                                            // is still added, keeping ResultModel's default time
                                            // fields, and its place in the sort follows from those
                                            // defaults.
                                            try {
                                                Date parsedDate = inputSdf.parse(matchDate);
                                                if (parsedDate != null) {
                                                    model.setLongTarih(parsedDate.getTime());
                                                    model.setTarihString(outputSdf.format(parsedDate)); // "HH:mm" formatı
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // İlk yarı skorları
                                            JSONObject halfScore = event.optJSONObject("halfScore");
                                            // Without halfScore the first-half goals stay unset;
                                            // with it, a missing home or away value becomes 0.0.
                                            if (halfScore != null) {
                                                model.setHomeIlkYariAttigiGol(halfScore.optDouble("home", 0.0));
                                                model.setAwayIlkYariAttigiGol(halfScore.optDouble("away", 0.0));
                                            }

                                            // Maç skorları
                                            JSONObject currentScore = event.optJSONObject("currentScore");
                                            if (currentScore != null) {
                                                model.setHomeMacSonuAttigiGol(currentScore.optDouble("home", 0.0));
                                                model.setAwayMacSonuAttigiGol(currentScore.optDouble("away", 0.0));
                                                // The same currentScore values fill both the
                                                // match-end and the normal-time goal fields.
                                                model.setHomeNormalSureAttigiGol(currentScore.optDouble("home", 0.0));
                                                model.setAwayNormalSureAttigiGol(currentScore.optDouble("away", 0.0));
                                            }

                                            // Maç durumu - matchStatus nesnesinden
                                            JSONObject matchStatus = event.optJSONObject("matchStatus");
                                            if (matchStatus != null) {
                                                String statusType = matchStatus.optString("type");    // FIXTURE, PLAYING, PLAYED, POSTPONED, CANCELLED
                                                String statusDisplay = matchStatus.optString("display");

                                                model.setStatusDisplay(statusDisplay);

                                                // Each matchStatus type maps to one sonuclanma code.
                                                // Any other type leaves sonuclanma unset, although
                                                // statusDisplay is still stored.
                                                if ("FIXTURE".equals(statusType)) {
                                                    model.setSonuclanma(1); // Başlamadı
                                                } else if ("PLAYING".equals(statusType)) {
                                                    // Devre arası kontrolü
                                                    if (statusDisplay.contains("İY") || statusDisplay.contains("HT")) {
                                                        model.setSonuclanma(4); // Devre arası
                                                    } else {
                                                        model.setSonuclanma(2); // Oynanıyor
                                                        try {
                                                            // Dakika bilgisini display'den çıkarmaya çalış
                                                            String minuteStr = statusDisplay.replace("'", "").trim();
                                                            double mins = Double.parseDouble(minuteStr);
                                                            model.setMinute(mins);
                                                            // 2. yarı dakikası (45'ten büyükse)
                                                            if (mins > 45) {
                                                                model.setSonuclanma(3);
                                                            }
                                                        } catch (Exception ignored) {}
                                                    }
                                                } else if ("PLAYED".equals(statusType)) {
                                                    model.setSonuclanma(5); // Bitti
                                                } else if ("POSTPONED".equals(statusType) || "CANCELLED".equals(statusType)) {
                                                    model.setSonuclanma(24); // Ertelendi/İptal
                                                }
                                            }
                                            // Every event object is added, even when its date,
                                            // scores or status were absent.
                                            mResultList.add(model);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sorts ascending by the parsed kickoff time.
                        Collections.sort(mResultList, new Comparator<ResultModel>() {
                            @Override
                            public int compare(ResultModel o1, ResultModel o2) {
                                return Long.compare(o1.getLongTarih(), o2.getLongTarih());
                            }
                        });
                        // Reached even after a JSONException, so a parse error yields a partial
                        // list through onSuccess rather than onError.
                        callback.onSuccess(mResultList);
                    } else {
                        callback.onError(BultenEnum.SUNUCUDAN_YANIT_GELMEDI);
                    }
                },
                error -> {
                    callback.onError(BultenEnum.VOLLEY_ERROR);
                });
        // Volley's retry policy: a 20000 ms timeout and one retry. The backoff multiplier of 1
        // adds 20000 × 1 to the timeout, so the retry waits up to 40000 ms.
        resultRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1));
        MySingletonVolley.getInstance(application.getApplicationContext()).addToRequestQueue(resultRequest);
    }

    /**
     * Same shape as EventsCallback but for ResultModel lists; getFootballResults reports its
     * failures with the same BultenEnum values.
     */
    public interface ResultsCallback {
        void onSuccess(List<ResultModel> results);
        void onError(BultenRepo.BultenEnum error);
    }

}
