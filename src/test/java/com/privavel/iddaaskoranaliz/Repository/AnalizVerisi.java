/*
 * Builds the statistics JSON the two analysis sources answer with, from rows of per-match goals.
 * mac gives a BultenModel whose two URLs point at one event id; birincil and alternatif render the
 * same home and away rows in each source's own shape. Rows alternate the team between the home and
 * away side, so a repository must pick the team's score out of either side. rows and plus assemble
 * the row arrays: repeated rows plus one extra oldest row, which lets tests see exactly which
 * matches were counted.
 */
package com.privavel.iddaaskoranaliz.Repository;

import com.privavel.iddaaskoranaliz.Models.BultenModel;

/**
 * Statistics answers in the shapes the analysis repositories read. Each row is one past match of
 * a team, newest first: {scored, conceded, first-half scored, first-half conceded}. The team
 * plays at home in even rows and away in odd rows.
 */
public class AnalizVerisi {
    public static final String ANALIZ_URL = "https://statisticsv2.iddaa.com/statistics/lastmatches/1/42/20";
    public static final String ALTERNATIF_URL = "https://www.bilyoner.com/api/mobile/match-card/42/statistics";

    /** The match whose statistics are at ANALIZ_URL and ALTERNATIF_URL. */
    public static BultenModel mac() {
        return mac(42);
    }

    /** A match of another id, whose statistics no test writes: its requests answer 404. */
    public static BultenModel mac(int eventId) {
        BultenModel model = new BultenModel();
        model.setEventId(eventId);
        // Replacing 42 gives, for mac(43), .../lastmatches/1/43/20 and
        // .../match-card/43/statistics.
        model.setAnalizUrl(ANALIZ_URL.replace("42", String.valueOf(eventId)));
        model.setAlternatifAnalizUrl(ALTERNATIF_URL.replace("42", String.valueOf(eventId)));
        return model;
    }

    /**
     * Every slot holds the same array instance, so the rows must not be changed after filling;
     * rows(3, 2, 1, 1, 0) is three matches of 2-1 with 1-0 at half time.
     */
    public static int[][] rows(int count, int... row) {
        int[][] rows = new int[count][];
        java.util.Arrays.fill(rows, row);
        return rows;
    }

    /**
     * Appends one row at the end, which is the oldest match since rows run newest first; the input
     * array is left unchanged.
     */
    public static int[][] plus(int[][] rows, int... row) {
        int[][] more = java.util.Arrays.copyOf(rows, rows.length + 1);
        more[rows.length] = row;
        return more;
    }

    /**
     * Home rows go under homeOverAll with team id 1 and away rows under awayOverAll with id 2; the
     * rival is always id 99.
     */
    public static String birincil(int[][] home, int[][] away) {
        return "{'isSuccess':true,'data':{'homeTeam':{'id':1},'awayTeam':{'id':2},"
                + "'homeOverAll':" + birincilMaclar(1, home) + ",'awayOverAll':" + birincilMaclar(2, away) + "}}";
    }

    private static String birincilMaclar(int id, int[][] rows) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < rows.length; i++) {
            int[] r = rows[i];
            String team = "{'id':" + id + ",'name':'T" + id + "'}";
            String teamScore = "{'regular':" + r[0] + ",'halfTime':" + r[2] + "}";
            String rival = "{'id':99,'name':'R'}";
            String rivalScore = "{'regular':" + r[1] + ",'halfTime':" + r[3] + "}";
            // Even rows put the team on the home side and odd rows on the away side, with its own
            // goals as regular and halfTime.
            sb.append(i > 0 ? "," : "").append(i % 2 == 0
                    ? "{'homeTeam':" + team + ",'homeTeamScore':" + teamScore + ",'awayTeam':" + rival + ",'awayTeamScore':" + rivalScore + "}"
                    : "{'homeTeam':" + rival + ",'homeTeamScore':" + rivalScore + ",'awayTeam':" + team + ",'awayTeamScore':" + teamScore + "}");
        }
        return sb.append("]").toString();
    }

    public static String alternatif(int[][] home, int[][] away) {
        return "{'status':{'code':200},'homeTeamForms':" + alternatifMaclar("H", home)
                + ",'awayTeamForms':" + alternatifMaclar("A", away) + "}";
    }

    private static String alternatifMaclar(String title, int[][] rows) {
        // The title doubles as the team's name in every match, and R names the rival.
        StringBuilder sb = new StringBuilder("{'title':'" + title + "','teamForm':[");
        for (int i = 0; i < rows.length; i++) {
            int[] r = rows[i];
            // For an odd row scored and conceded swap fields: row {2, 0, 1, 0} at index 1 gives
            // homeTeamOtScore 0 and awayTeamOtScore 2.
            boolean home = i % 2 == 0;
            sb.append(i > 0 ? "," : "").append("{'homeTeamName':'").append(home ? title : "R")
                    .append("','awayTeamName':'").append(home ? "R" : title)
                    .append("','homeTeamOtScore':").append(home ? r[0] : r[1])
                    .append(",'awayTeamOtScore':").append(home ? r[1] : r[0])
                    .append(",'htHomeScore':").append(home ? r[2] : r[3])
                    .append(",'htAwayScore':").append(home ? r[3] : r[2]).append("}");
        }
        return sb.append("]}").toString();
    }
}
