/*
 * Serializable holder for one match row of the results list that ResultPageFragment receives from
 * the view model and hands to its adapter. Each side carries three goal values as doubles, for
 * IlkYari, NormalSure and MacSonu. The time is kept twice, as longTarih and as tarihString, and no
 * method keeps the two in step. Several setters take parameters named takim1, takim2, ligAdi or
 * ligId; takim1 always fills a home field and takim2 an away one.
 */
package com.privavel.iddaaskoranaliz.Models;

import java.io.Serializable;

public class ResultModel implements Serializable {
    private String homeTeam;
    private String awayTeam;
    private String leagueName;
    private int leagueId;
    /**
     * Goals are doubles, so printing one without formatting gives text such as 2.0 rather than 2.
     */
    private double homeIlkYariAttigiGol;
    private double homeNormalSureAttigiGol;
    private double homeMacSonuAttigiGol;
    private double awayIlkYariAttigiGol;
    private double awayNormalSureAttigiGol;
    private double awayMacSonuAttigiGol;
    /**
     * Setting either date field leaves the other unchanged; a row built with only one of them set
     * shows 0 or null for the other.
     */
    private long longTarih;
    private String tarihString;
    private int sonuclanma;
    /**
     * A double, so like the goals it reads 0.0 until set.
     */
    private double minute;
    private String statusDisplay;


    public String getHomeTeam() {
        return homeTeam;
    }

    /**
     * takim1 is the home side here, as in every home setter.
     */
    public void setHomeTeam(String takim1) {
        this.homeTeam = takim1;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String takim2) {
        this.awayTeam = takim2;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String ligAdi) {
        this.leagueName = ligAdi;
    }

    public double getHomeIlkYariAttigiGol() {
        return homeIlkYariAttigiGol;
    }

    public void setHomeIlkYariAttigiGol(double takim1IlkYariAttigiGol) {
        this.homeIlkYariAttigiGol = takim1IlkYariAttigiGol;
    }

    public double getHomeMacSonuAttigiGol() {
        return homeMacSonuAttigiGol;
    }

    public void setHomeMacSonuAttigiGol(double takim1MacSonuAttigiGol) {
        this.homeMacSonuAttigiGol = takim1MacSonuAttigiGol;
    }

    public double getAwayIlkYariAttigiGol() {
        return awayIlkYariAttigiGol;
    }

    public void setAwayIlkYariAttigiGol(double takim2IlkYariAttigiGol) {
        this.awayIlkYariAttigiGol = takim2IlkYariAttigiGol;
    }

    public double getAwayMacSonuAttigiGol() {
        return awayMacSonuAttigiGol;
    }

    public void setAwayMacSonuAttigiGol(double takim2MacSonuAttigiGol) {
        this.awayMacSonuAttigiGol = takim2MacSonuAttigiGol;
    }

    public long getLongTarih() {
        return longTarih;
    }

    public void setLongTarih(long longTarih) {
        this.longTarih = longTarih;
    }

    public String getTarihString() {
        return tarihString;
    }

    public void setTarihString(String tarihString) {
        this.tarihString = tarihString;
    }

    public int getLeagueId() {
        return leagueId;
    }

    /**
     * ligId fills leagueId; nothing checks it against leagueName.
     */
    public void setLeagueId(int ligId) {
        this.leagueId = ligId;
    }

    public int getSonuclanma() {
        return sonuclanma;
    }

    public void setSonuclanma(int sonuclanma) {
        this.sonuclanma = sonuclanma;
    }

    public double getMinute() {
        return minute;
    }

    public void setMinute(double minute) {
        this.minute = minute;
    }

    public double getHomeNormalSureAttigiGol() {
        return homeNormalSureAttigiGol;
    }

    public void setHomeNormalSureAttigiGol(double takim1NormalSureAttigiGol) {
        this.homeNormalSureAttigiGol = takim1NormalSureAttigiGol;
    }

    public double getAwayNormalSureAttigiGol() {
        return awayNormalSureAttigiGol;
    }

    public void setAwayNormalSureAttigiGol(double takim2NormalSureAttigiGol) {
        this.awayNormalSureAttigiGol = takim2NormalSureAttigiGol;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }
}
