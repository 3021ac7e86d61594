/*
 * Holds one coupon line: home and away names, a prediction with its rate, and a numeric ganyan.
 * Adapter_Kupon displays these values.
 */
package com.privavel.iddaaskoranaliz.Models;

import java.io.Serializable;

public class Model_Kupon implements Serializable
{
    private String home;
    private String tahminOrani;
    private String away;
    /**
     * Kept as a double rather than a string, so Adapter_Kupon can format it to two decimals.
     */
    private double ganyan;
    private String tahmin;

    public Model_Kupon(){}

    /**
     * This constructor leaves tahminOrani null until setTahminOrani is called. The no-argument
     * constructor leaves every field at its default.
     */
    public Model_Kupon(String home, String away, double ganyan, String tahmin) {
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
