/*
 * Serializable holder for one prediction: a macSayisi count, four goal totals split between
 * evsahibi and misafir, a predicted score for each side, two prediction labels each paired with an
 * int rate, and the two team names. No method derives one field from another, so whoever fills it
 * must set each label together with its rate.
 */
package com.privavel.iddaaskoranaliz.Models;

import java.io.Serializable;

public class SkorTahminModel implements Serializable {

    /**
     * Nothing ties the goal totals to macSayisi; all of them start at 0 until set.
     */
    private int macSayisi;
    private int evsahibiAttigiGol;
    private int evsahibiYedigiGol;
    private int misafirAttigiGol;
    private int misafirYedigiGol;

    /**
     * The predicted score pair, kept separate from the goal totals above.
     */
    private int evsahibiSkor;
    private int misafirSkor;

    private String altUstTahmin;
    /**
     * The rate is an int, so a fractional value must be converted first; a cast such as (int) 66.7
     * stores 66.
     */
    private int altUstTahminOrani;

    private String kgGolTahmin;
    private int kgGolTahminOrani;



    /**
     * The name accessors spell EvSahibi with a capital S, unlike getEvsahibiSkor and the other
     * evsahibi accessors, which matters when searching for them.
     */
    private String evSahibiAdi;
    private String misafirAdi;

    public int getMacSayisi() {
        return macSayisi;
    }

    public void setMacSayisi(int macSayisi) {
        this.macSayisi = macSayisi;
    }

    public int getEvsahibiAttigiGol() {
        return evsahibiAttigiGol;
    }

    public void setEvsahibiAttigiGol(int evsahibiAttigiGol) {
        this.evsahibiAttigiGol = evsahibiAttigiGol;
    }

    public int getEvsahibiYedigiGol() {
        return evsahibiYedigiGol;
    }

    public void setEvsahibiYedigiGol(int evsahibiYedigiGol) {
        this.evsahibiYedigiGol = evsahibiYedigiGol;
    }

    public int getMisafirAttigiGol() {
        return misafirAttigiGol;
    }

    public void setMisafirAttigiGol(int misafirAttigiGol) {
        this.misafirAttigiGol = misafirAttigiGol;
    }

    public int getMisafirYedigiGol() {
        return misafirYedigiGol;
    }

    public void setMisafirYedigiGol(int misafirYedigiGol) {
        this.misafirYedigiGol = misafirYedigiGol;
    }

    public int getEvsahibiSkor() {
        return evsahibiSkor;
    }

    public void setEvsahibiSkor(int evsahibiSkor) {
        this.evsahibiSkor = evsahibiSkor;
    }

    public int getMisafirSkor() {
        return misafirSkor;
    }

    public void setMisafirSkor(int misafirSkor) {
        this.misafirSkor = misafirSkor;
    }

    public String getAltUstTahmin() {
        return altUstTahmin;
    }

    public void setAltUstTahmin(String altUstTahmin) {
        this.altUstTahmin = altUstTahmin;
    }

    public int getAltUstTahminOrani() {
        return altUstTahminOrani;
    }

    public void setAltUstTahminOrani(int altUstTahminOrani) {
        this.altUstTahminOrani = altUstTahminOrani;
    }

    public String getKgGolTahmin() {
        return kgGolTahmin;
    }

    public void setKgGolTahmin(String kgGolTahmin) {
        this.kgGolTahmin = kgGolTahmin;
    }

    public int getKgGolTahminOrani() {
        return kgGolTahminOrani;
    }

    public void setKgGolTahminOrani(int kgGolTahminOrani) {
        this.kgGolTahminOrani = kgGolTahminOrani;
    }

    public String getEvSahibiAdi() {
        return evSahibiAdi;
    }

    public void setEvSahibiAdi(String evSahibiAdi) {
        this.evSahibiAdi = evSahibiAdi;
    }

    public String getMisafirAdi() {
        return misafirAdi;
    }

    public void setMisafirAdi(String misafirAdi) {
        this.misafirAdi = misafirAdi;
    }
}
