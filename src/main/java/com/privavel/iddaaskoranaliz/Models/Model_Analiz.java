/*
 * Holds the two team names of a match and eight goal counters, which are split into iy_ pairs and
 * full pairs for each side. It has only getters and setters, so the caller fills each value one by
 * one.
 */
package com.privavel.iddaaskoranaliz.Models;

public class Model_Analiz
{
    private String home;
    /**
     * The int counters start at 0, so a counter that was never set reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int home_iy_attigi;
    private int home_iy_yedigi;
    private String away;
    private int away_iy_attigi;
    private int away_iy_yedigi;
    private int home_attigi;
    private int home_yedigi;
    private int away_attigi;
    private int away_yedigi;

    /**
     * Each iy_ getter and setter pair, and each full pair below, reads or writes just its own
     * field, with no checks or derived values.
     */
    public int getHome_iy_attigi() {
        return home_iy_attigi;
    }

    public void setHome_iy_attigi(int home_iy_attigi) {
        this.home_iy_attigi = home_iy_attigi;
    }

    public int getHome_iy_yedigi() {
        return home_iy_yedigi;
    }

    public void setHome_iy_yedigi(int home_iy_yedigi) {
        this.home_iy_yedigi = home_iy_yedigi;
    }

    public int getAway_iy_attigi() {
        return away_iy_attigi;
    }

    public void setAway_iy_attigi(int away_iy_attigi) {
        this.away_iy_attigi = away_iy_attigi;
    }

    public int getAway_iy_yedigi() {
        return away_iy_yedigi;
    }

    public void setAway_iy_yedigi(int away_iy_yedigi) {
        this.away_iy_yedigi = away_iy_yedigi;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public int getHome_attigi() {
        return home_attigi;
    }

    public void setHome_attigi(int home_attigi) {
        this.home_attigi = home_attigi;
    }

    public int getHome_yedigi() {
        return home_yedigi;
    }

    public void setHome_yedigi(int home_yedigi) {
        this.home_yedigi = home_yedigi;
    }

    public int getAway_attigi() {
        return away_attigi;
    }

    public void setAway_attigi(int away_attigi) {
        this.away_attigi = away_attigi;
    }

    public int getAway_yedigi() {
        return away_yedigi;
    }

    public void setAway_yedigi(int away_yedigi) {
        this.away_yedigi = away_yedigi;
    }
}
