/*
 * Serializable holder for one entry with two team names, a double ganyan and the strings tahmin
 * and tahminOrani.
 */
package com.privavel.iddaaskoranaliz.Models;

import java.io.Serializable;

public class KuponModel implements Serializable {
    private String home;
    private String away;
    private double ganyan;
    private String tahmin;
    /**
     * Held as a String, not a number, unlike ganyan.
     */
    private String tahminOrani;

    public KuponModel() {
    }

    /**
     * Sets every field except tahminOrani, which stays null until setTahminOrani is called; the
     * no-argument constructor leaves all strings null and ganyan at 0.
     */
    public KuponModel(String home, String away, double ganyan, String tahmin) {
        this.home = home;
        this.away = away;
        this.ganyan = ganyan;
        this.tahmin = tahmin;
    }

    public String getTahminOrani() {
        return tahminOrani;
    }

    public void setTahminOrani(String tahminOrani) {
        this.tahminOrani = tahminOrani;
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

    public double getGanyan() {
        return ganyan;
    }

    public void setGanyan(double ganyan) {
        this.ganyan = ganyan;
    }

    public String getTahmin() {
        return tahmin;
    }

    public void setTahmin(String tahmin) {
        this.tahmin = tahmin;
    }
}
